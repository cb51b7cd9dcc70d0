/*
 * Shows a list of languages, each with a flag, and marks one as selected. The marked row is the
 * one held in selectedPosition, which starts at 0; it shows the tick and the theme-coloured
 * stroke, and every other row hides the tick and uses a plain stroke. A tap stores the new
 * position, reports it through languageCallback if one is set, and rebinds the whole list so the
 * previously marked row loses its mark. context, items and flagResIds are lateinit and must be set
 * before the list is shown, with flagResIds at least as long as items.
 */
package app.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callbacks.LanguageCallback
import androidx.core.content.ContextCompat
import com.app.wifispotsmater.wifimaps.masterwifi.R

class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = 0
    var languageCallback: LanguageCallback? = null
    lateinit var flagResIds: ArrayList<Int>
    lateinit var context: Context
    lateinit var items: List<Any>

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as LanguageViewHolder
        val selected = selectedPosition

        val card = holder.mainCard
        val tick = holder.tickBtn

        if (position == selected) {
            tick.visibility = View.VISIBLE
            card.strokeColor = ContextCompat.getColor(context, R.color.mainthemecolor)
        } else {
            tick.visibility = View.GONE
            card.strokeColor = Color.parseColor("#F1F0F8")
        }

        holder.flagImage.setImageResource(flagResIds[position])
        // Each item is cast to CharSequence, so items must hold string-like values.
        holder.languageText.text = items[position] as CharSequence

        holder.itemView.setOnClickListener {
            selectedPosition = position
            languageCallback?.onLanguageSelecetd(position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_languages, parent, false)

        return LanguageViewHolder(view).apply {
            flagImage = itemView.findViewById(R.id.flag_img)
            languageText = itemView.findViewById(R.id.languageTxt)
            tickBtn = itemView.findViewById(R.id.tickBtn)
            mainCard = itemView.findViewById(R.id.maincard)
        }
    }
}
