/*
 * Stores views of a Wi-Fi detail screen that were already found and are handed in by the caller.
 * Nothing here inflates or looks up views.
 */
package app.core

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.card.MaterialCardView

class ViewWifiDetailBinding(
    val root: ConstraintLayout,
    val backpressBtn: ImageView,
    val channelTxt: TextView,
    val connectedWifiDetail: ConstraintLayout,
    val connectionStatusSym: View,
    val connectionStatusTxt: TextView,
    val downMyTemplate: TemplateView,
    val frequency: TextView,
    val frequencyTxt: TextView,
    val ipAddressTxt: TextView,
    val linkSpeedTxt: TextView,
    val macAddressTxt: TextView,
    val nativeContainer: ConstraintLayout,
    val networkName: TextView,
    val signalStrength: TextView,
    val signalStrengthTxt: TextView,
    val skeletonLayout: SkeletonRelativeLayout,
    val startSpeedBtn: MaterialCardView,
    val view2: View,
    val view3: View,
    val whoIsConnectedBtn: MaterialCardView,
    val wifiName: TextView
) {
    /**
     * contentView returns the ad template view and footerView the native container, read from the
     * stored fields on each access.
     */
    val contentView get() = downMyTemplate
    val footerView get() = nativeContainer
}
