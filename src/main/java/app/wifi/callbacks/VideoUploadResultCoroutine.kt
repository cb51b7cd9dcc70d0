/*
 * Redraws the result view held in the given fragment's binding, nothing more.
 */
package app.wifi.callbacks

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment

fun runVideoUploadResult(fragment: VideoUploadResultFragment) {
    fragment.binding.resultView.refresh()
}
