/*
 * Drives a progress bar in timed steps, reposting itself on the fragment's handler every 30 ms
 * until the count reaches 100. The count is kept in a shared Ref.IntRef and the stage in the
 * fragment's pendingAction string, so both last between ticks and between passes. At 99 each pass
 * marks one stage done in the layout and moves to the next stage, and at 100 it hands off to
 * animateProgress with a view chosen by the stage. The last stage resets the state, drops the
 * handler so no further tick is posted, and opens a result screen.
 */
package app.wifi.callbacks

import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoStreamingFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment
import kotlin.jvm.internal.Ref

class ProgressRunnable(
    private val counter: Ref.IntRef,
    private val increment: Long,
    private val fragment: VideoStreamingFragment,
    private val progressBar: ProgressBar,
) : Runnable {
    /**
     * Cap for the count and the point at which ticking stops.
     */
    private val maxProgress = 100

    override fun run() {
        // increment is a Long, so the sum is a Long cut back to Int, and 97 + 5 gives 102, which
        // the next line clamps to 100.
        counter.element = (counter.element + increment).toInt()
        if (counter.element > maxProgress) counter.element = maxProgress
        // Stage work runs only when the count lands exactly on 99, so with an increment of 1 it
        // runs on the tick before 100, while an increment of 2 from 0 goes 98 then 100 and passes
        // it by.
        if (counter.element == 99) {
            // stages advance "" -> "2" -> "3", the last one finishes the test
            when (fragment.pendingAction) {
                "" -> {
                    fragment.binding?.bottomRightCornerSize?.setImageDrawable(
                        AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_testcompleted)
                    )
                    fragment.binding?.bottomLeftCornerSize?.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.mainthemecolor)
                    )
                    // The 99 tick still reposts, and the next tick reaches 100 with pendingAction
                    // now "2", so that handoff uses topLeftCornerSize.
                    fragment.pendingAction = "2"
                }

                "2" -> {
                    fragment.binding?.topLeftEdge?.setImageDrawable(
                        AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_testcompleted)
                    )
                    fragment.binding?.topRightEdge?.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.mainthemecolor)
                    )
                    // At 100 this pass sees "3" and falls to the topRightCornerSize branch.
                    fragment.pendingAction = "3"
                }

                else -> {
                    // Any value other than "" or "2" ends the test here, and counter, stage and
                    // videoIndex go back to their start values for a later run.
                    counter.element = 0
                    fragment.pendingAction = ""
                    fragment.videoIndex = 0
                    fragment.handler?.removeCallbacksAndMessages(null)
                    // With the handler null, the postDelayed at the end does nothing even though
                    // the reset count of 0 is below 100, which is what ends the loop.
                    fragment.handler = null
                    fragment.binding?.topLeftCorner?.setImageDrawable(
                        AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_testcompleted)
                    )
                    fragment.binding?.bottomRightEdge?.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.mainthemecolor)
                    )
                    // An empty sourceType opens the test result, and otherwise the streamed
                    // video's path is handed to the upload result screen through its static field
                    // before navigating.
                    if (VideoStreamingFragment.sourceType == "") {
                        // Going up first takes the streaming screen off the back stack, so the
                        // result replaces it instead of opening on top of it.
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.videoTestResultFragment)
                    } else {
                        VideoUploadResultFragment.uploadVideoPath = VideoStreamingFragment.videoPath
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.videoUploadResultFragment)
                    }
                }
            }
        }
        // Set after the stage work, so the bar shows the value this tick ends with, including 0
        // after a reset.
        progressBar.progress = counter.element
        if (counter.element < maxProgress) {
            // The handler is read again on each tick, so setting it to null anywhere also ends the
            // loop.
            fragment.handler?.postDelayed(this, 30)
        } else if (fragment.pendingAction == "2") {
            fragment.binding?.topLeftCornerSize?.let { fragment.animateProgress(it) }
        } else {
            fragment.binding?.topRightCornerSize?.let { fragment.animateProgress(it) }
        }
    }
}
