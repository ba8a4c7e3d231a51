/*
 * Shows LocalServer entries as rows with a flag icon, name and selection marker, and moves the
 * selection when a row is tapped. A tap on an unselected row clears the flag on
 * ServerManager.currentServer, makes the tapped server current and selected, then fires
 * itemClickListener. The adapter never refreshes its own rows, so the listener has to redraw them.
 */
package com.galteria.cloudapp.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galteria.cloudapp.R
import com.galteria.cloudapp.bean.LocalServer
import com.galteria.cloudapp.databinding.LayoutServerItemBinding
import com.galteria.cloudapp.vpn.ServerManager

class ServerAdapter(val data: List<LocalServer>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called only after a tap has changed the selection; taps on the already selected row skip it.
     */
    var itemClickListener: (() -> Unit)? = null

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_server_item, parent, false)
        return Holder(LayoutServerItemBinding.bind(itemView))
    }

    inner class Holder(val bind: LayoutServerItemBinding) : RecyclerView.ViewHolder(bind.rootView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Safe because onCreateViewHolder only ever returns Holder.
         */
        holder as Holder
        holder.bind.apply {
            val itemData = data[position]
            val pair = itemData.formatResource()
            itemIcon.setImageResource(pair.second)
            itemName.text = pair.first
            itemSelect.setImageResource(itemData.getSelectIcon())

            rootView.setOnClickListener {
                // Clearing the old server's flag before replacing currentServer keeps one server
                // marked as selected.
                if (!itemData.selected) {
                    ServerManager.currentServer.selected = false
                    ServerManager.currentServer = itemData
                    itemData.selected = true
                    itemClickListener?.invoke()
                }
            }
        }
    }

}
