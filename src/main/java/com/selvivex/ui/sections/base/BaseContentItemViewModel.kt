/*
 * Derives tile display values from the contentItem a subclass supplies, recomputing each value on
 * every read. Colors come from the first channel, and the detail line depends on the item's age
 * and comment count.
 */
package com.selvivex.ui.sections.base

import android.content.res.Resources
import com.selvivex.R
import com.selvivex.data.model.local.article.ArticleType
import com.selvivex.data.model.local.article.Badge
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.BaseViewModel
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

abstract class BaseContentItemViewModel<V : MvvmView>(protected val res: Resources) : BaseViewModel<V>(), ContentItemViewModel {

    protected abstract val contentItem: ContentItem

    override val title: String
        get() = contentItem.title

    override val kicker: String
        get() = contentItem.kicker.orEmpty()

    override val imageUrl: String?
        get() = contentItem.image?.alternateSizeUrls?.small

    override val badge: Badge
        get() = contentItem.badge

    /**
     * Uses the first channel only and falls back to 0 when the channel list is null or empty,
     * which badgeColorDark below mirrors.
     */
    override val color: Int
        get() = contentItem.channels?.firstOrNull()?.colorInt ?: 0

    override val badgeColorDark: Int
        get() = contentItem.channels?.firstOrNull()?.colorIntDark ?: 0

    /**
     * Every type except GALLERY gets the video icon, so iconVisibility must hide it for types
     * other than GALLERY and VIDEO.
     */
    override val icon: Int
        get() = if (contentItem.type == ArticleType.GALLERY) R.drawable.ic_gallery else R.drawable.ic_videos

    override val iconVisibility: Boolean
        get() = contentItem.type == ArticleType.GALLERY || contentItem.type == ArticleType.VIDEO

    override fun detailVisibility(): Boolean {
        return contentItem.date?.let {
            // Age is measured in whole minutes in the system zone, so a date in the future gives a
            // negative value. A null date makes the detail hidden.
            val minutesDifference = LocalDateTime.ofInstant(Instant.ofEpochMilli(it.time), ZoneId.systemDefault()).until(LocalDateTime.now(), ChronoUnit.MINUTES)
            (minutesDifference in (1..59) || (contentItem.comments?.total ?: 0) > 0)
        } ?: false
    }

    override fun detail(): String {
        return contentItem.date?.let {
            // Computed separately from detailVisibility, so a call made across a minute boundary
            // can disagree with it.
            val minutesDifference = LocalDateTime.ofInstant(Instant.ofEpochMilli(it.time), ZoneId.systemDefault()).until(LocalDateTime.now(), ChronoUnit.MINUTES)
            // Example: an item 5 minutes old gives the article_update plural for 5, while one 90
            // minutes old, or one with a future date, gives the article_comments plural for its
            // total. That total is 0 when comments is null, and a null date gives an empty string.
            if (minutesDifference in 1L..59L)
                res.getQuantityString(R.plurals.article_update, minutesDifference.toInt(), minutesDifference.toInt())
            else
                res.getQuantityString(R.plurals.article_comments, contentItem.comments?.total ?: 0, contentItem.comments?.total ?: 0)
        }.orEmpty()
    }
}
