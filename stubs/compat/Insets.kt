// Stand-in for androidx.core's WindowInsetsCompat, its listener and the API 30 insets controller wrapper.
package compat

import android.view.View
import android.view.WindowInsetsController

interface InsetsListener {
    fun onApplyWindowInsets(view: View?, p1: WindowInsetsData): WindowInsetsData
}

class WindowInsetsData(private val topInset: Int) {
    val impl = Impl()

    fun getTopInset() = topInset

    class Impl {
        fun isConsumed() = false
    }
}

class InsetsControllerImpl(var view: View?, val kind: Int) {
    var insetsController: WindowInsetsController? = null
}
