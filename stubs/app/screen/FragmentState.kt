// Stand-in for an unidentified library state holder (type only).
package app.screen

class FragmentState
