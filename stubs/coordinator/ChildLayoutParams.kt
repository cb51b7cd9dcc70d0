// Stand-in name for CoordinatorLayout's child LayoutParams.
package coordinator

typealias ChildLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
