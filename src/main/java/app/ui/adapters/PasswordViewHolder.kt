/*
 * Holder for a password row: the card, the circle background, and the account, holder, username
 * and time texts.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

class PasswordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * All of these are lateinit and must be assigned before they are read.
     */
    lateinit var mainCard: MaterialCardView
    lateinit var backgroundCircle: View
    lateinit var accountTxt: TextView
    lateinit var holderTxt: TextView
    lateinit var usernameTxt: TextView
    lateinit var timeTxt: TextView
}
