/*
 * Backs one media tile. update stores the whole list, the position and thema, selects the item at
 * that position and signals the binding. Every display property is then read from that item, with
 * a fixed fallback when it is missing. A click reports the item to the tracker and opens
 * ArticleActivity with the full list and the tapped position.
 */
package com.selvivex.ui.sections.media.item

import android.os.Bundle
import com.selvivex.R
import com.selvivex.data.model.local.article.ArticleType
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.article.ArticleActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.tracking.ArticleEvent
import com.selvivex.util.extensionfunctions.putParcelableList

@PerViewHolder
class MediaItemViewModel(
    val navigator: Navigator
) :
    BaseViewModel<MediaItemMvvm.View>(), MediaItemMvvm.ViewModel {

    private var contentItem: ContentItem? = null
    private var position: Int = 0
    private var list: List<ContentItem>? = null
    private var thema: String = ""

    override val title: String
        get() {
            return contentItem?.title ?: ""
        }

    override val header: String
        get() {
            return contentItem?.kicker ?: ""
        }

    override val colorString: String
        get() {
            // The colour comes from the first channel only; with no item or no channels, the fixed
            // hex default is used.
            return contentItem?.channels?.firstOrNull()?.color ?: "#c60c0e"
        }

    override val color: Int
        get() {
            // This is 0 when there is no item or no channel.
            return contentItem?.channels?.firstOrNull()?.colorInt ?: 0
        }

    override val icon: Int
        get() {
            // Any type other than GALLERY gets the video icon; iconVisibility decides whether
            // either icon is shown.
            return if (contentItem?.type == ArticleType.GALLERY) R.drawable.ic_gallery else R.drawable.ic_videos
        }

    override val iconVisibility: Boolean
        get() {
            return contentItem?.type == ArticleType.GALLERY || contentItem?.type == ArticleType.VIDEO
        }

    override val url: String?
        get() {
            return contentItem?.image?.webUrl
        }

    override fun onClick() {
        // Tracking is skipped when no item is set, but navigation still follows.
        contentItem?.let { tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, it, position) }
        val bundle = Bundle()
        bundle.putInt("position", position)
        bundle.putParcelableList("articles", list!!)
        bundle.putString("EXTRA_TRACKING_PATH", thema)
        navigator.startActivity(ArticleActivity::class.java, bundle)
    }

    override fun update(list: List<ContentItem>?, position: Int, thema: String) {
        this.list = list
        this.position = position
        // A null list leaves the item null and every property at its fallback.
        this.contentItem = list?.get(position)
        this.thema = thema
        notifyChange()
    }
}
