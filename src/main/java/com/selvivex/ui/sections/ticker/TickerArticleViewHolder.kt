/*
 * Fills one ticker article row from a TickerArticleSectionItem and turns taps into actions on a
 * shared flow. Both click listeners are installed by onBind, and they keep the position and list
 * from that bind. The holder keeps its own bookmark flag. The flag is taken from the item on each
 * bind and flipped on each bookmark tap, so the icon and accessibility state follow taps before
 * any rebind.
 */
package com.selvivex.ui.sections.ticker

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.TickerArticleSectionItem
import com.selvivex.databinding.ItemTickerArticleBinding
import com.selvivex.ui.sections.manager.BookmarkAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.TickerArticleItemAction
import com.selvivex.util.setAccessibilityNodeBookmarkStateAsSwitch
import com.selvivex.util.extensionfunctions.formatHour

import kotlinx.coroutines.flow.MutableSharedFlow

class TickerArticleViewHolder(
    val binding: ItemTickerArticleBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Reset from the item in onBind and toggled by the bookmark click listener.
     */
    private var currentBookmarkState = false
    fun onBind(position: Int, list: List<SectionItem>) {
        val item = list[position]
        // Any other item type leaves the views and listeners from the previous bind in place.
        if (item !is TickerArticleSectionItem) return
        currentBookmarkState = item.bookmarked
        binding.ivBookmark.setImageResource(if (currentBookmarkState) R.drawable.ic_bookmarked_red else R.drawable.ic_bookmark)
        binding.ivBookmark.contentDescription = binding.root.context.getString(R.string.bookmark)
        binding.ivBookmark.isSelected = currentBookmarkState
        // The lambda is read on demand, so the reported switch state follows later taps.
        binding.ivBookmark.setAccessibilityNodeBookmarkStateAsSwitch { currentBookmarkState }
        binding.root.setOnClickListener { sectionAction.tryEmit(TickerArticleItemAction.OnClick(position, list)) }
        binding.ivBookmark.setOnClickListener {
            binding.ivBookmark.setImageResource(if (currentBookmarkState) R.drawable.ic_bookmark else R.drawable.ic_bookmarked_red)
            // Carries the state before the tap: tapping an unbookmarked row sends false, and then
            // the flag becomes true.
            sectionAction.tryEmit(BookmarkAction.OnBookmarkClick(item.tickerArticle, currentBookmarkState, position))
            currentBookmarkState = !currentBookmarkState
        }
        // Premium badge is shown unless the article is explicitly marked as non-premium
        binding.ivPremium.visibility = if (item.tickerArticle.fields?.isPremium != false) View.VISIBLE else View.GONE
        binding.tvKicker.text = item.kicker.orEmpty()
        binding.tvTime.text = item.date?.formatHour().orEmpty()
        binding.tvTitle.text = item.title
    }
}
