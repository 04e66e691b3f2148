/*
 * RecyclerView adapter for the chooser rows. On bind, each row's item view model receives its
 * ressort and the click callback, and the bindings are then flushed at once.
 */
package com.selvivex.ui.topnews.dialog.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.R
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.topnews.RessortChooserCallback
import com.selvivex.util.Utils

@PerFragment
open class RessortChooserAdapter : RecyclerView.Adapter<RessortChooserItemViewHolder>() {
    /**
     * The dialog view model replaces this list as a whole; it starts empty, so no rows show before
     * loading.
     */
    var list: List<Ressort> = emptyList()
    var ressortCheckboxClickCallback: RessortChooserCallback? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RessortChooserItemViewHolder, position: Int) {
        // ressortCheckboxClickCallback must already be set here, and initAdapter sets it.
        holder.viewModel().update(list[position], ressortCheckboxClickCallback!!)
        // Bindings run now so that the row shows its new ressort.
        holder.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Utils.createViewHolder(parent, R.layout.item_ressort, ::RessortChooserItemViewHolder)
}
