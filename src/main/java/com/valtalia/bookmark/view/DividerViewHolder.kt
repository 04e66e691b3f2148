/*
 * Binds a divider row by showing the item's date as the publication name text. It hides the
 * separator only when this item equals the list's first entry, so the first row shows no
 * separator.
 */
package com.valtalia.bookmark.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.view.PublicationHeaderBinding
import com.valtalia.bookmark.data.BookmarkItem

internal class DividerViewHolder(
    private val binding: PublicationHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BookmarkItem, dataSet: List<BookmarkItem>) {



        if (dataSet.first() == item){
            binding.separatorView.visibility = View.GONE
        }else{
            binding.separatorView.visibility = View.VISIBLE
        }

        binding.publicationNameText.text = item.date

    }

}
