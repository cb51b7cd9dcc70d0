package app.wifi.callbacks

import android.media.MediaPlayer
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoStreamingFragment

/** Plays the next bundled clip when one ends, and stops after the last. */
class VideoCompletionListener(private val fragment: VideoStreamingFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        if (fragment.videoIndex < fragment.videoResources.size) {
            fragment.playVideo(fragment.videoIndex)
            fragment.videoIndex++
        }
    }
}
