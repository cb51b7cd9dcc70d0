// Stand-in for Material's R.styleable.MaterialCalendarItem (the app's R has no copy).
package material

object Styleables {
    val calendarItem = com.google.android.material.R.styleable.MaterialCalendarItem
}
