// Stand-in for androidx.core's Insets (type only, printed by the animation bounds).
package graphics

class Insets
