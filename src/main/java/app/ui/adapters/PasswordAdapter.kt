/*
 * Binds saved password entries into cards and wires their click handling. The adapter holds the
 * state its listeners read and change: selectionMode, the selectedPasswords list and the shown
 * passwords. A long press, through PasswordLongClickListener, turns selection mode on and selects
 * the row. Later taps go through ItemClickListener with type 0, which either toggles selection or
 * opens the review screen. Each bind re-derives the card background from selectedPasswords, so
 * recycled views show the current state. All lateinit fields must be set before the first bind.
 */
package app.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.db.schema.PasswordManager
import com.app.wifispotsmater.wifimaps.masterwifi.R

class PasswordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var selectionListener: PasswordReviewListener
    lateinit var singleClickListener: PasswordSingleClickListener
    var selectionMode = false
    lateinit var context: Context
    lateinit var selectedPasswords: ArrayList<PasswordManager>
    lateinit var passwords: List<PasswordManager>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as PasswordViewHolder
        val isSelected = selectedPasswords.contains(passwords[position])
        val mainCard = h.mainCard
        if (isSelected) {
            mainCard.setCardBackgroundColor(context.getColor(R.color.homecardbackground))
        } else {
            mainCard.setCardBackgroundColor(Color.parseColor("#00ffffff"))
        }

        // getColor supplies a string for Color.parseColor, which throws IllegalArgumentException
        // if the string is not a colour it can parse.
        val colors: ColorStateList = ColorStateList.valueOf(
            Color.parseColor(passwords[position].getColor())
        )

        h.backgroundCircle.backgroundTintList = colors
        h.accountTxt.text = passwords[position].getAccount()

        // First letter of the account name is shown in the circle
        var firstChar: Char? = null
        val accountText = passwords[position].getAccount()
        // For example, the account "1st Bank" gives 's', while an account with no letters leaves
        // the circle text empty.
        for (ch in accountText) {
            if (ch.isLetter()) {
                firstChar = ch
                break
            }
        }
        h.holderTxt.text = firstChar?.toString() ?: ""

        h.usernameTxt.text = passwords[position].getUsername()
        h.timeTxt.text = passwords[position].getTime()

        h.itemView?.setOnLongClickListener(PasswordLongClickListener(this, h, position))

        h.itemView?.setOnClickListener(ItemClickListener(this, position, h, 0))
    }

    override fun getItemCount(): Int =passwords.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_passswordmanager, parent, false)
        return PasswordViewHolder(view).apply {
            accountTxt = itemView.findViewById(R.id.accountTxt)
            holderTxt = itemView.findViewById(R.id.holderTxt)
            usernameTxt = itemView.findViewById(R.id.usernameTxt)
            timeTxt = itemView.findViewById(R.id.timeTxt)
            backgroundCircle = itemView.findViewById(R.id.backgroundcircle)
            mainCard = itemView.findViewById(R.id.maincard)
        }
    }
}
