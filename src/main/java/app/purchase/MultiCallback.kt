/*
 * Implements four callback interfaces in one class whose four untyped fields each method casts to
 * its own types, so an instance works only with the callback it was built for, and non-null values
 * of the wrong type throw ClassCastException. In the path from requestReview, reviewInfo is a
 * shared reference, manager a TaskDispatcher, target the activity and listener the flag store.
 * onCancel ends a fragment animation, and the two a methods pass the fields and their arguments on
 * to x_2.
 */
package app.purchase

import android.app.Activity
import android.util.Log
import android.view.View
import fragmentfx.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentActivity
import fragmentfx.SpecialEffectsController
import app.common.TaskDispatcher
import app.compat.CancelListener
import app.core2.MultiPurposeListener
import app.dispatch.AdLoadedListener
import review.ReviewInfo
import com.applovin.impl.a0_2
import com.applovin.impl.hb
import com.applovin.impl.r_2
import com.applovin.impl.sdk.k_2
import com.applovin.impl.x_2
import com.applovin.impl.yb
import com.applovin.impl.z_2
import com.applovin.impl.zb
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

// each callback reads the four values as its own types
class MultiCallback(
    val reviewInfo: Any?,
    val manager: Any?,
    val target: Any?,
    val listener: Any?
) : OnCompleteListener<Any?>, CancelListener, r_2.b_2, zb.a_2 {
    override fun a(activity: Activity?) {
        x_2.c(reviewInfo as yb?, manager as z_2?, target as a0_2?, listener as k_2?, activity as MaxDebuggerAdUnitDetailActivity?)
    }
    override fun onComplete(task: Task<Any?>) {
        val reviewRef = reviewInfo as Ref.ObjectRef<Any?>
        // On success the result is kept in the shared reference and, when non-null, the review
        // flow is launched on the target activity, with completion going to AdLoadedListener kind
        // 23; on failure the reference is cleared and nothing is shown.
        if (task.isSuccessful) {
            reviewRef.element = task.result
            val info = reviewRef.element as ReviewInfo?
            if (info != null) {
                val flow: Task<Any?> = (manager as TaskDispatcher).launchReviewFlow(target as FragmentActivity, info)
                flow.addOnCompleteListener(
                    AdLoadedListener(listener as MultiPurposeListener, 23)
                )
            }
        } else {
            reviewRef.element = null
        }
    }
    override fun a(response: hb?, params: yb?) {
        x_2.b(reviewInfo as x_2?, manager as k_2?, target as z_2?, listener as a0_2?, response, params)
    }
    override fun onCancel() {
        val controller: SpecialEffectsController = manager as DefaultSpecialEffectsController
        val info = target as DefaultSpecialEffectsController.AnimationInfo
        val operation = listener as SpecialEffectsController.Operation
        val v = reviewInfo as View
        // The view's animation is cleared and its transition on the container ended before the
        // special effect is reported complete; the cancellation is logged only when verbose
        // FragmentManager logging is on.
        v.clearAnimation()
        controller.container.endViewTransition(v)
        info.completeSpecialEffect()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v(
                "FragmentManager",
                "Animation from operation $operation has been cancelled.",
            )
        }
    }

}
