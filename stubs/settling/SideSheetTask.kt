// Stand-in for Material's SideSheetBehavior StateSettlingTracker.
package settling

class SideSheetTask(val behavior: Any?, val state: Int) {
    var pending = false

    fun settleTo(state: Int) {}
}
