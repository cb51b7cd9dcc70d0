/*
 * Holder for a language row's flag, label, tick and card views.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * These are set by the adapter after construction, and reading one earlier throws.
     */
    lateinit var flagImage: ImageView
    lateinit var languageText: TextView
    lateinit var tickBtn: ImageView
    lateinit var mainCard: MaterialCardView
}
