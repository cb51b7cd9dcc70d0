// Stand-in for the Material Snackbar internal that gates its action button's clicks.
package y4

class SafeClickGate {
    fun setState(state: Int) {}
}
