/*
 * Adapter for the apps list that mixes header rows and app rows, choosing the layout from each
 * item's type ordinal and handing the item to the matching holder's view model.
 */
package com.selvivex.ui.klzapps.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.R
import com.selvivex.data.model.local.klzapp.MoreAppsItem
import com.selvivex.injection.scope.PerActivity
import com.selvivex.util.Utils

@PerActivity
class KlzAppsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: List<MoreAppsItem> = emptyList()

    override fun getItemCount() = list.size
    override fun getItemViewType(position: Int) = list[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Only the Header type gets the header layout; every other type, including Website and
            // App, uses the app-row layout.
            MoreAppsItem.Type.Header.ordinal -> Utils.createViewHolder(parent, R.layout.item_klz_apps_header) { KlzAppHeaderViewHolder(it) }
            else -> Utils.createViewHolder(parent, R.layout.item_klz_apps) { KlzAppViewHolder(it) }
        }

    /**
     * The holder's class decides which view model receives the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is KlzAppHeaderViewHolder) {
            holder.viewModel().update(list[holder.adapterPosition])
        }
        if (holder is KlzAppViewHolder) {
            holder.viewModel().update(list[holder.adapterPosition])
        }
    }
}
