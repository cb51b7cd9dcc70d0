/*
 * Typed holder for the hotspot screen's views. bind casts the given root to ConstraintLayout and
 * finds each child by id. The class exposes these views as read-only properties, with two extra
 * names for the template and its container.
 */
package databinding

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.google.android.ads.nativetemplates.TemplateView

class HotspotBinding(
    val root: ConstraintLayout,
    val wifiStatusTxt: TextView,
    val backpressBtn: ImageView,
    val hotspotBtn: View,
    val skeletonLayout: SkeletonRelativeLayout,
    val downMyTemplate: TemplateView,
    val nativeContainer: ConstraintLayout
) {
    /**
     * contentView returns the same TemplateView as downMyTemplate, and footerView the same layout
     * as nativeContainer.
     */
    val contentView get() = downMyTemplate
    val footerView get() = nativeContainer

    companion object {
        @JvmStatic
        fun bind(view: View) = HotspotBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.wifiStatusTxt),
            view.findViewById(R.id.backpressBtn),
            view.findViewById(R.id.hotspotBtn),
            view.findViewById(R.id.skeletonLayout),
            view.findViewById(R.id.down_my_template),
            view.findViewById(R.id.nativeContainer)
        )
    }
}
