/*
 * Shows a mixed list of bookmark items as three kinds of row. getItemViewType picks a kind from
 * each item's flags, onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder fills it. Bookmark and divider holders also get the whole current list, because
 * their styling depends on neighbouring items. Taps on bookmark rows go to the listener given at
 * construction.
 */
package com.valtalia.bookmark.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.view.BookmarkHeaderBinding
import app.bookmark.view.BookmarkItemBinding
import app.bookmark.view.PublicationHeaderBinding
import com.valtalia.bookmark.data.BookmarkItem

class BookMarkAdapter(private var listener: BookmarkClickListener) :
    ListAdapter<BookmarkItem, RecyclerView.ViewHolder>(BookmarkDiffCallback()) {

    /**
     * These view type codes are returned by getItemViewType and matched in onCreateViewHolder.
     * They must stay distinct, or two kinds of row would share one holder type.
     */
    private var textViewType = 0
    private val bookmarkViewType = 1
    private val dividerViewType = 2

    /**
     * areItemsTheSame uses full equality of the items, while areContentsTheSame compares only the
     * ids of their bookmark data. A null bookmark data and a null id both compare as null.
     */
    class BookmarkDiffCallback : DiffUtil.ItemCallback<BookmarkItem>() {
        fun isSameBookmark(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean {
            return oldItem == newItem

        }

        fun hasSameBookmarkId(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean {
            return oldItem.bookmarkData?.id == newItem.bookmarkData?.id
        }

        override fun areItemsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean {
            return isSameBookmark(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean {
            return hasSameBookmarkId(oldItem, newItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The divider flag is tested first, so an item flagged as both divider and text is drawn
        // as a divider. An item with neither flag becomes a bookmark row.
        return if (getItem(position).isDivider) {
            dividerViewType
        } else if (getItem(position).isTextItem) {
            textViewType
        } else
            bookmarkViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookMarkDataVH) {
            holder.bind(
                getItem(position),
                listener,
                currentList
            )
        } else if (holder is TextBookmarkViewHolder) {
            holder.bind(getItem(position))
        } else {
            (holder as DividerViewHolder).bind(getItem(position), currentList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            textViewType -> {
                val binding =
                    BookmarkHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextBookmarkViewHolder(binding)
            }

            bookmarkViewType -> {
                val binding =
                    BookmarkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BookMarkDataVH(binding)
            }

            dividerViewType -> {
                val binding =
                    PublicationHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                DividerViewHolder(binding)
            }

            else -> {
                val binding =
                    PublicationHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                DividerViewHolder(binding)
            }
        }


    }

}
