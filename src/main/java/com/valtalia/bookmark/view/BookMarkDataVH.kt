/*
 * Binds one bookmark row: its title, subtitle, spoken description, thumbnail, selection radio,
 * click handling, and a bottom separator whose colour depends on the next item in the list. Each
 * holder owns a supervisor job and a main-thread scope. Every bind cancels the earlier children,
 * then launches one coroutine that loads the thumbnail on the IO dispatcher and sets the remaining
 * views once it returns.
 */
package com.valtalia.bookmark.view

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.view.BookmarkItemBinding
import com.valtalia.bookmark.ColorIds
import com.valtalia.bookmark.StringResources
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.data.BookmarkItem
import com.valtalia.bookmark.data.BookmarkType
import com.valtalia.bookmark.utility.BookmarkUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class BookMarkDataVH(private val binding: BookmarkItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Only the children of this job are cancelled, so the scope stays usable across rebinds when
     * the holder is recycled.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Builds the content description from localized labels and the issue name, which falls back to
     * an empty string. Article rows also append the title text already shown in the view.
     */
    private fun describeAccessibility(data: BookmarkData?): CharSequence {
        val articleName = data?.issueName ?: ""
        return when (data?.type) {
            BookmarkType.PAGE -> {
                itemView.context.getString(StringResources.accessibility_label_page)  +
                        " " + itemView.context.getString(StringResources.accessibility_label_in_issue) + " " + articleName
            }

            BookmarkType.ARTICLE -> {
                itemView.context.getString( StringResources.accessibility_label_article) +
                        " " + itemView.context.getString(StringResources.accessibility_label_in_issue) + " " + articleName + " " + binding.titleText.text
            }

            else -> {
                ""
            }
        }
    }

    fun bind(
        item: BookmarkItem,
        listener: BookmarkClickListener,
        dataSet: List<BookmarkItem>
    ) {

        binding.titleText.text = BookmarkUtility.getBookmarkTitle(item.bookmarkData, binding.titleText.context)
        binding.subTitle.text = item.bookmarkData?.subtitle

        // This runs after the title is set, because the article description reads the title back
        // from the view.
        val accessibilityDescription = describeAccessibility(item.bookmarkData)
        binding.root.setContentDescription(accessibilityDescription)

        // Cancels a launch still running for the item this holder showed before, so it cannot
        // write an old thumbnail, radio state or click listener over the new item's views.
        job.cancelChildren()
        scope.launch {

            val imagePath = item.bookmarkData?.thumbnailPath

            // A null or empty path hides the thumbnail. A failed decode clears the image the
            // view held.
            if (imagePath.isNullOrEmpty()) {
                binding.thumbIcon.visibility = View.GONE
            } else {
                binding.thumbIcon.visibility = View.VISIBLE
                val bitmap =
                    BookmarkUtility.getImageBitmapFromFile(imagePath)
                binding.thumbIcon.setImageBitmap(bitmap)
            }

            if (item.isSelectMode) {
                binding.radioSelection.visibility = View.VISIBLE
            } else {
                binding.radioSelection.visibility = View.GONE
            }

            binding.radioSelection.isChecked = item.isSelected

            // adapterPosition is read at tap time, not at bind time.
            binding.root.setOnClickListener {
                listener.onBookmarkItemClick(item, adapterPosition)
            }

            // The separator is white when the next row is a header or divider, gray otherwise
            when (item) {
                // Matches by equality with the last list entry, and the last row keeps the gray
                // separator.
                dataSet.last() -> {
                    binding.separatorView.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.thumbIcon.context,
                            ColorIds.separator_gray
                        )
                    )
                }

                else -> {
                    // indexOf finds the first equal entry. Example: in the list header, A, B,
                    // divider, C, row A sees B and stays gray, while row B sees the divider and
                    // turns white.
                    val index = dataSet.indexOf(item)
                    val nextItem = dataSet[index + 1]
                    when {
                        nextItem.isTextItem || nextItem.isDivider -> {
                            binding.separatorView.setBackgroundColor(Color.WHITE)
                        }

                        else -> {
                            binding.separatorView.setBackgroundColor(
                                ContextCompat.getColor(binding.thumbIcon.context, ColorIds.separator_gray)
                            )
                        }
                    }
                }
            }
        }
    }

    fun getBinding() = binding
}
