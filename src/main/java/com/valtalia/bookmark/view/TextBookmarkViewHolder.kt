package com.valtalia.bookmark.view

import androidx.recyclerview.widget.RecyclerView
import app.bookmark.view.BookmarkHeaderBinding
import com.valtalia.bookmark.data.BookmarkItem

/**
 * Binds a header row by copying the item's title into the date text view. It keeps no state
 * besides its binding.
 */
internal class TextBookmarkViewHolder(
    private val binding: BookmarkHeaderBinding

) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BookmarkItem) {
        binding.dateText.text = item.title
    }

}
