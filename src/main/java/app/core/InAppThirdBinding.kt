/*
 * Binds fragment_wifi_qr_share: inflate builds the view tree and passes each looked-up view to the
 * constructor, which only stores them.
 */
package app.core

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.card.MaterialCardView

class InAppThirdBinding(
    val root: ConstraintLayout,
    val backpressBtn: View,
    val generateBtn: View,
    val shareBtn: View,
    val skeletonLayout: SkeletonRelativeLayout,
    val downMyTemplate: TemplateView,
    val nativeContainer: ConstraintLayout,
    val passwordInput: EditText,
    val shareCard: MaterialCardView,
    val shareText: TextView,
    val qrImage: ImageView
) {
    /**
     * adView and contentView are second names for downMyTemplate and nativeContainer.
     */
    val adView get() = downMyTemplate
    val contentView get() = nativeContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InAppThirdBinding {
            // Inflates unattached so that a non-null parent still supplies layout params. When
            // attachToParent is true but parent is null, the view is not added.
            val v = inflater.inflate(R.layout.fragment_wifi_qr_share, parent, false)
            if (attachToParent) parent?.addView(v)
            // Arguments must follow the constructor's parameter order, because each lookup takes
            // its view type from the parameter it fills. The cast fails unless the root is a
            // ConstraintLayout.
            return InAppThirdBinding(v as ConstraintLayout, v.findViewById(R.id.backpressBtn), v.findViewById(R.id.generateBtn), v.findViewById(R.id.shareBtn),
                v.findViewById(R.id.skeletonLayout), v.findViewById(R.id.downMyTemplate), v.findViewById(R.id.nativeContainer), v.findViewById(R.id.passwordInput),
                v.findViewById(R.id.shareCard), v.findViewById(R.id.shareText), v.findViewById(R.id.qrImage))
        }
    }
}
