// Stand-in for the Google Mobile Ads AdOverlayInfoParcel (the fields the overlay launcher reads).
package com.google.android.gms.ads.internal.overlay

import adclick.ClickListener
import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.ads.zj
import overlay.IntentInfo

class AdOverlayInfoParcel(
    @JvmField val m: Int,
    @JvmField val b: IntentInfo?,
    @JvmField val c: ClickListener?,
    @JvmField val d: Any?,
    @JvmField val f: Host,
    @JvmField val k: Any?,
    @JvmField val o: Options,
    @JvmField val w: zj?,
) : Parcelable {
    class Host(private val activity: Activity?) {
        fun zzi() = activity
    }

    class Options(@JvmField val f: Boolean)

    override fun describeContents() = 0

    /**
     * Writes no fields, unlike the SDK's parcel, so nothing survives parcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
