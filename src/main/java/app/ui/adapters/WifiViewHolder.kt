/*
 * Holder for a saved Wi-Fi row: the name, password and time texts, the image, and the ad,
 * show-password, connect and copy controls.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WifiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * All of these are lateinit, so reading one before assignment throws.
     */
    lateinit var wifiNameText: TextView
    lateinit var passwordTxt: TextView
    lateinit var timeText: TextView
    lateinit var wifiImage: ImageView
    lateinit var adButton: View
    lateinit var showPassButton: View
    lateinit var passwordShowingLayout: View
    lateinit var connectButton: View
    lateinit var copyPasswordButton: View
}
