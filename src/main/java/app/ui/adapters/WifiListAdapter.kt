/*
 * Shows a list of WifiMaps entries as rv_wifimaps rows, each with the network name, a random wait
 * time and either the password or a mask. setData must run before the RecyclerView counts or binds
 * rows, because items, context and wifiMapClick are lateinit and throw until they are assigned.
 * Every bind attaches three PasswordClickListener instances that hold the row position and the
 * action codes 0, 1 and 2. Those listeners either call back through wifiMapClick or copy the
 * password.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wifidetail.WifiMaps
import com.app.wifispotsmater.wifimaps.masterwifi.R
import androidx.core.content.ContextCompat
import listeners.WifiMapClick
import kotlin.random.Random

class WifiListAdapter : RecyclerView.Adapter<WifiViewHolder>() {
    lateinit var items : List<WifiMaps>
    lateinit var context:Context
    /**
     * Only controls adBtn visibility on each row, and setData overwrites it.
     */
    var showPasswords: Boolean = false
    lateinit var wifiMapClick: WifiMapClick

    /**
     * Keeps the given list reference, so later changes to itemlist appear on the next count or
     * bind.
     */
    fun setData( itemlist:ArrayList<WifiMaps>, context:Context, wifiMapClick:WifiMapClick, showPasswords:Boolean){
        items = itemlist
        this.context = context
        this.wifiMapClick = wifiMapClick
        this.showPasswords = showPasswords
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        val adButton = holder.adButton
        if (showPasswords) {
            adButton.visibility = View.VISIBLE
        }else{
            adButton.visibility = View.GONE
        }
        val name = items[position].wifiName
        holder.wifiNameText.text = name
        // A new value from 2 to 20 is drawn on every bind because the bound 21 is exclusive, so a
        // row can show a different time after it is rebound.
        val rndomTime = Random.nextInt(2,21)
        holder.timeText.text = "$rndomTime mins"
        val isShowing = items[position].isShowing
        val passShowingLayout = holder.passwordShowingLayout
        val wifiImage = holder.wifiImage
        val passwordText = holder.passwordTxt
        val showPasswordButton = holder.showPassButton
        // When isShowing is true, the real password, the copy icon and the password layout appear
        // and the reveal button hides. Otherwise the mask and the lock icon show and the button
        // stays visible.
        if (isShowing){
            val password = items[position].password
            passwordText.text = password
            wifiImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_passowrdcopy))
            passShowingLayout.visibility = View.VISIBLE
            showPasswordButton.visibility = View.GONE

        }else{
            wifiImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pasowrdlock))
            passwordText.text = "*********"
            passShowingLayout.visibility = View.GONE
            showPasswordButton.visibility = View.VISIBLE
        }
        showPasswordButton.setOnClickListener(PasswordClickListener(this, position, 0))
        holder.copyPasswordButton.setOnClickListener(PasswordClickListener(this, position, 1))
        holder.connectButton.setOnClickListener(PasswordClickListener(this, position, 2))

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_wifimaps, parent, false)
        return WifiViewHolder(view).also {
            it.wifiNameText =  it.itemView.findViewById(R.id.wifiname)
            it.passwordTxt = it.itemView.findViewById(R.id.passTxt)
            it.timeText = it.itemView.findViewById(R.id.timeTxt)
            it.wifiImage = it.itemView.findViewById(R.id.wifiImage)
            it.adButton = it.itemView.findViewById(R.id.adBtn)
            it.showPassButton = it.itemView.findViewById(R.id.showpassBtn)
            it.passwordShowingLayout = it.itemView.findViewById(R.id.passwordshowinglayout)
            it.connectButton = it.itemView.findViewById(R.id.connectBtn)
            it.copyPasswordButton = it.itemView.findViewById(R.id.copyPassword)


        }
    }


}
