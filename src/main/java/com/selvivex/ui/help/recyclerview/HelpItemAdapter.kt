/*
 * Recycler adapter showing help items, with each row rendered through its holder's view model.
 */
package com.selvivex.ui.help.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.R
import com.selvivex.data.model.local.faq.HelpItem
import com.selvivex.injection.scope.PerActivity
import com.selvivex.util.Utils

@PerActivity
class HelpItemAdapter : RecyclerView.Adapter<HelpItemViewHolder>() {

    private var list: List<HelpItem> = emptyList()

    override fun getItemCount() = list.size

    /**
     * Only swaps the reference; callers must notify the adapter afterwards.
     */
    fun setList(list: List<HelpItem>) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Utils.createViewHolder(parent, R.layout.item_help) { HelpItemViewHolder(it) }

    override fun onBindViewHolder(holder: HelpItemViewHolder, position: Int) {
        val questionModel: HelpItem = list[position]
        holder.viewModel().update(questionModel)
        // Forces the data binding to apply now, so a recycled row never shows the previous item.
        holder.executePendingBindings()
    }
}
