/*
 * Supplies the data for one card in the horizontal row. update takes the entry at the position
 * from the shared list, looks up its RedContent through contentItemRepo and notifies the bindings.
 * The getters then read from that entry and fall back to 0, an empty string or null when fields
 * are missing. onClick records the click and opens ArticleActivity with the whole list, the
 * position and the thema. detachView drops the change listeners on the looked-up RedContent.
 */
package com.selvivex.ui.sections.mysiteressort

import android.content.res.Resources
import android.os.Bundle
import com.selvivex.R
import com.selvivex.data.local.ContentItemRepo
import com.selvivex.data.model.local.RedContent
import com.selvivex.data.model.local.article.ArticleType
import com.selvivex.data.model.local.article.Badge
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.article.ArticleActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.tracking.ArticleEvent
import com.selvivex.util.extensionfunctions.putParcelableList
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

@PerViewHolder
class MySiteRessortItemViewModel(
    private val navigator: Navigator,
    private val contentItemRepo: ContentItemRepo,
    private val res: Resources
) : BaseViewModel<MySiteRessortItemMvvm.View>(), MySiteRessortItemMvvm.ViewModel {

    private var list: List<ContentItem>? = null
    private var position: Int = 0
    /**
     * Starts as an empty ContentItem, so the getters work before the first update, and it keeps
     * the previous entry when update gets a null list.
     */
    private var contentItem = ContentItem()
    private var redContent: RedContent? = null
    private var thema: String = ""

    override fun update(list: List<ContentItem>?, position: Int, thema: String) {
        this.list = list
        this.position = position
        // position must lie inside the list, otherwise the indexing throws.
        if (list != null) contentItem = list[position]
        this.thema = thema
        redContent = contentItemRepo.isContentItemMarkedAsRed(contentItem)
        notifyChange()
    }

    // Within the first hour the minutes since publication are shown, otherwise the comment count
    override fun detail(): String {
        contentItem.date?.let {
            val minutesSince = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(it.time), ZoneId.systemDefault()
            ).until(LocalDateTime.now(), ChronoUnit.MINUTES)
            // Example: an item published 12 minutes ago shows 12 through article_update. At 0
            // minutes, at 60 or more, or with a future date, it shows the comment total instead,
            // which is 0 when comments are missing.
            return if (minutesSince in 1..59)
                res.getQuantityString(R.plurals.article_update, minutesSince.toInt(), minutesSince.toInt())
            else res.getQuantityString(R.plurals.article_comments, contentItem.comments?.total ?: 0,
                    contentItem.comments?.total ?: 0)
        }
        return ""
    }

    /**
     * Mirrors detail: without a date the line is hidden, and with 60 or more minutes and zero
     * comments it is hidden too.
     */
    override fun detailVisibility(): Boolean = contentItem.date?.let {
        val minutesSince = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(it.time), ZoneId.systemDefault()
        ).until(LocalDateTime.now(), ChronoUnit.MINUTES)

        return (minutesSince in 1..59) || ((contentItem.comments?.total ?: 0)
                > 0)
    } ?: false

    override fun getBadge(): Badge? = contentItem.badge

    /**
     * 0 when the item has no channels; only the first channel counts.
     */
    override fun getBadgeColorDark(): Int = contentItem.channels?.firstOrNull()?.colorIntDark ?: 0

    override fun getColor(): Int = contentItem.channels?.firstOrNull()?.colorInt ?: 0

    override fun getIcon(): Int {
        // Every non-gallery type gets the video icon, and getIconVisibility hides it for types
        // other than gallery and video.
        return if (contentItem.type == ArticleType.GALLERY) R.drawable.ic_gallery
        else R.drawable.ic_videos
    }

    override fun getIconVisibility(): Boolean =
            contentItem.type == ArticleType.GALLERY || contentItem.type == ArticleType.VIDEO

    override fun getImageUrl(): String? = contentItem.image?.alternateSizeUrls?.small

    override fun getKicker(): String = contentItem.kicker ?: ""

    override fun getTitle(): String? = contentItem.title

    override fun onClick() {
        // Needs update to have run with a non-null list. The tracked id is read from the list at
        // position, which is the same entry contentItem holds.
        tracker.trackClick("content::meineseite::$thema::${list!![position].id}::click")
        tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, contentItem, position)

        val bundle = Bundle()
        bundle.putInt("position", position)
        bundle.putParcelableList("articles", list!!)
        bundle.putString("EXTRA_TRACKING_PATH", thema)
        navigator.startActivity(ArticleActivity::class.java, bundle)
    }

    override fun detachView() {
        // Listeners are removed only while the RedContent is still valid.
        redContent?.let { if (it.isValid) it.removeAllChangeListeners() }
        super.detachView()
    }
}
