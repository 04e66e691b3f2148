/*
 * Shows push channels in a RecyclerView, each row created from item_push_channel and bound through
 * its holder's view model.
 */
package com.selvivex.ui.push.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.R
import com.selvivex.data.model.local.push.PushChannel
import com.selvivex.data.provider.PushChannelsProvider
import com.selvivex.injection.scope.PerActivity
import com.selvivex.util.Utils

@PerActivity
class PushChannelAdapter(val provider: PushChannelsProvider) : RecyclerView.Adapter<PushChannelItemViewHolder>() {

    var list: List<PushChannel> = emptyList()

    override fun getItemCount() = list.size

    /**
     * Replaces the whole list and redraws every row, with no per-item change events.
     */
    fun setListAndNotify(list: List<PushChannel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PushChannelItemViewHolder, position: Int) {
        holder.viewModel().update(list[position])

        // Applies the binding at once so a recycled row does not show the previous channel's
        // values for a frame.
        holder.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Utils.createViewHolder(parent, R.layout.item_push_channel) {
        PushChannelItemViewHolder(it)
    }
}
