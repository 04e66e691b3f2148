/*
 * Diff rule for the sub-article slider: items match by id, and contents match only when equals
 * returns true, so any difference rebinds the card.
 */
package com.selvivex.ui.sections.special

import androidx.recyclerview.widget.DiffUtil

import com.selvivex.data.model.remote.patron.ContentItemDto

internal val diff = object : DiffUtil.ItemCallback<ContentItemDto>() {
    override fun areItemsTheSame(oldItem: ContentItemDto, newItem: ContentItemDto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ContentItemDto, newItem: ContentItemDto): Boolean {
        return oldItem == newItem
    }
}
