// Stand-in for Material's text-field end-icon delegates (active state; dropdown popup indicator).
package app.dispatch

import android.widget.AutoCompleteTextView

class InputHolder {
    fun setActive(active: Boolean) {}
}

class PermissionListener(val autoCompleteView: AutoCompleteTextView) {
    var popupShowing = false

    fun setPopupIndicator(showing: Boolean) {}
}
