/*
 * Wraps an inflated layout whose root is a ConstraintLayout and looks up its views by id once,
 * when the binding is built. Properties with an initializer store a view. Properties with only a
 * get() store nothing and return another property's view on each read, so several names reach one
 * view.
 */
package app.core

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.card.MaterialCardView

class FragmentWhoisBinding(val root: ConstraintLayout) {
    val backpressBtn: ImageView = root.findViewById(R.id.backpressBtn)
    val connectwifiBtnBtn: MaterialCardView = root.findViewById(R.id.connectwifiBtnBtn)
    val pingtestBtn: MaterialCardView = root.findViewById(R.id.pingtestBtn)
    val wifisignalstrengthBtn: MaterialCardView = root.findViewById(R.id.wifisignalstrengthBtn)
    val recyclerview: RecyclerView = root.findViewById(R.id.recyclerview)
    val skeletonLayout: SkeletonRelativeLayout = root.findViewById(R.id.skeletonLayout)
    val totaldevices: TextView = root.findViewById(R.id.totaldevices)
    val onlinedevices: TextView = root.findViewById(R.id.onlinedevices)
    val offlinedevices: TextView = root.findViewById(R.id.offlinedevices)
    val totalani: LottieAnimationView = root.findViewById(R.id.totalani)
    val onlineani: LottieAnimationView = root.findViewById(R.id.onlineani)
    val offlineani: LottieAnimationView = root.findViewById(R.id.offlineani)
    val internetnotconnectedlayout: ConstraintLayout = root.findViewById(R.id.internetnotconnectedlayout)
    val onlinelayout: ConstraintLayout = root.findViewById(R.id.onlinelayout)
    val alldevicesBtn: MaterialCardView = root.findViewById(R.id.alldevicesBtn)
    val onlinedeviceBtn: MaterialCardView = root.findViewById(R.id.onlinedeviceBtn)
    val offlinedeviceBtn: MaterialCardView = root.findViewById(R.id.offlinedeviceBtn)
    val alldevicestext: TextView = root.findViewById(R.id.alldevicestext)
    val onlinedeviceTxt: TextView = root.findViewById(R.id.onlinedeviceTxt)
    val offlinedeviceTxt: TextView = root.findViewById(R.id.offlinedeviceTxt)
    val nativeAdView: TemplateView = root.findViewById(R.id.down_my_template)
    /**
     * loadingView and errorView are the same objects as skeletonLayout and
     * internetnotconnectedlayout.
     */
    val loadingView: View = skeletonLayout
    val contentView: View = root.findViewById(R.id.nativeContainer)
    val errorView: View = internetnotconnectedlayout
    /**
     * The view with id scanningTxt. footerView, layoutSecondary and layoutFooter below all return
     * it.
     */
    val emptyView: View = root.findViewById(R.id.scanningTxt)
    val textHeader: TextView = root.findViewById(R.id.connecteddevicesTxt)
    /**
     * The tab names return the all, online and offline filter cards and their label texts.
     */
    val allTab get() = alldevicesBtn
    val allTabText get() = alldevicestext
    val onlineTab get() = onlinedeviceBtn
    val onlineTabText get() = onlinedeviceTxt
    val offlineTab get() = offlinedeviceBtn
    val offlineTabText get() = offlinedeviceTxt
    /**
     * cardView and statusText give the same views as allTab and allTabText. deviceList,
     * recyclerView and layoutTitle all return the one RecyclerView.
     */
    val cardView get() = alldevicesBtn
    val statusText get() = alldevicestext
    val deviceList get() = recyclerview
    val recyclerView get() = recyclerview
    val layoutTitle get() = recyclerview
    /**
     * textConnectedCount, textListCount and textDeviceCount return the total, online and offline
     * count texts. layoutEmpty, layoutLoading and layoutEmptyState return totalani, onlineani and
     * offlineani.
     */
    val textConnectedCount get() = totaldevices
    val layoutEmpty get() = totalani
    val textListCount get() = onlinedevices
    val layoutLoading get() = onlineani
    val textDeviceCount get() = offlinedevices
    val layoutEmptyState get() = offlineani
    /**
     * previewView and layoutWarning both return nativeAdView, found by id down_my_template.
     */
    val previewView get() = nativeAdView
    val layoutWarning get() = nativeAdView
    val footerView get() = emptyView
    val layoutSecondary get() = emptyView
    val layoutFooter get() = emptyView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentWhoisBinding(view as ConstraintLayout)
    }
}
