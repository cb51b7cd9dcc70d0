/*
 * Each mode runs one action against the select-video fragment. Modes 0 to 2 are button actions.
 * The last mode reads every video row from external media storage and stores the (path, formatted
 * duration) pairs in the fragment's videoList.
 */
package app.wifi.callbacks

import android.provider.MediaStore
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SelectVideoFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoQualityTestFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Actions of the select video screen: back handling, settings, navigation and reading the device videos.
 * @param mode selects which action runs.
 */
class SelectVideoQueryAction(private val fragment: SelectVideoFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // adVisible is set to true before back handling runs, so observers see the change
                // first.
                fragment.adVisibilityTrigerModel.adVisible.setValue(true)
                fragment.handleBackPress()
            }
            1 -> {
                val activity = fragment.requireActivity()
                AppUtils.openWifiSettings(activity)
            }
            2 -> {
                AppUtils.logEvent(fragment.requireContext(), "ChooseVideoFromPhone_checkdummyBtn")
                // The static sourceType is set before navigating, so it is already in place when
                // the destination is reached.
                VideoQualityTestFragment.sourceType = "tools"
                NavHostFragment.findNavController(fragment).navigate(R.id.videoQualityTestFragment)
            }
            else -> {
                // Each entry is (file path, formatted duration), built from the DATA column.
                val list = mutableListOf<Pair<String, String>>()
                val projection = arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATA
                )
                // With null selection, arguments and sort order, all rows are queried. A detached
                // fragment gives a null activity and cursor, and then an empty list is stored.
                val cursor = fragment.activity?.contentResolver?.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    null
                )
                // use closes the cursor even if reading a row throws.
                cursor?.use { c ->
                    val idCol = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    val nameCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                    val pathCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    while (c.moveToNext()) {
                        val id = c.getLong(idCol)
                        val nameOut = c.getString(nameCol)
                        val pathOut = c.getString(pathCol)
                        // The duration is formatted from each row's path, one call per video.
                        val durationFormatted = SelectVideoFragment.formatVideoDuration(pathOut)
                        list.add(Pair(pathOut, durationFormatted))
                    }
                }
                // videoList is replaced in full, even when empty, and the empty case makes the ad
                // action post the empty-state UI.
                fragment.videoList = list
            }
        }
    }
}
