/*
 * Supplies media tiles to a horizontal list. setData only stores the list and thema, and each bind
 * hands the whole list plus the row position to that row's view model, which picks its own item.
 */
package com.selvivex.ui.sections.media.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.util.Utils

@PerViewHolder
class MediaItemAdapter : RecyclerView.Adapter<MediaItemViewHolder>() {
    private var list: List<ContentItem> = listOf()
    private var thema: String = ""

    override fun getItemCount() = list.size

    /**
     * This does not notify observers, so the caller must call notifyDataSetChanged afterwards.
     */
    fun setData(list: List<ContentItem>, thema: String) {
        this.list = list
        this.thema = thema
    }

    override fun onBindViewHolder(holder: MediaItemViewHolder, position: Int) {
        holder.viewModel().update(list, position, thema)
        // Applies the binding now, so a recycled row does not show its old item for a frame.
        holder.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaItemViewHolder {
        return Utils.createViewHolder(parent, R.layout.section_media_item, ::MediaItemViewHolder)
    }
}
