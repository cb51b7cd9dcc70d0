/*
 * Plain RecyclerView holder that adds nothing beyond the row view.
 */
package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view)
