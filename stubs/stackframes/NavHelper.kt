// Stand-in for kotlinx-coroutines' ArtificialStackFrames marker class (only its simple name is read).
package stackframes

class NavHelper
