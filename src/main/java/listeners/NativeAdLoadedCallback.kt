/*
 * One listener class that serves two roles: native ad load listener and task completion listener.
 * For an ad, it stores the ad in the shared reference holder. It then shows the ad in a
 * PasswordManagerFragment or WhoisConnectedFragment, chosen by kind, and hides the skeleton
 * placeholder. For a task, a successful result is taken as review info and handed to the
 * dispatcher. The dispatcher launches the review flow from the MainFragment's activity. target and
 * ref change type with the role and are checked only by casts.
 */
package listeners

import android.view.View
import app.common.TaskDispatcher
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordManagerFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WhoisConnectedFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref
import review.ReviewInfo

class NativeAdLoadedCallback(private val kind: Int, private val target: Any, private val ref: Any) :
    NativeAd.OnNativeAdLoadedListener, OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        // Failed tasks are ignored. On success, target must be a MainFragment and ref a
        // TaskDispatcher, or the casts throw ClassCastException.
        if (task.isSuccessful) {
            (ref as TaskDispatcher).launchReviewFlow((target as MainFragment).requireActivity(), task.result as ReviewInfo)
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        (ref as Ref.ObjectRef<Any?>).element = ad
        when (kind) {
            // Kind 6 means the target is a PasswordManagerFragment; every other kind is treated as
            // a WhoisConnectedFragment.
            6 -> {
                val f = target as PasswordManagerFragment
                f.myNativeAd = ad
                f.binding?.skeletonLayout?.c()
                // The skeleton is hidden before the ad view is shown, so only one of them is
                // visible. A null binding skips each of these steps through the safe calls.
                f.binding?.skeletonLayout?.visibility = View.GONE
                f.binding?.template?.visibility = View.VISIBLE
                f.binding?.template?.setNativeAd(ad)
            }
            else -> {
                val f = target as WhoisConnectedFragment
                f.helper = ad
                f.binding?.skeletonLayout?.c()
                f.binding?.skeletonLayout?.visibility = View.GONE
                f.binding?.nativeAdView?.visibility = View.VISIBLE
                f.binding?.nativeAdView?.setNativeAd(ad)
            }
        }
    }
}
