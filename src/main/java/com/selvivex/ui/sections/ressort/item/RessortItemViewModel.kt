/*
 * Backs one article row of a ressort section. update stores the RessortSectionItem, its content
 * item and its full article list, then notifies bindings. onClick tracks the click and opens
 * ArticleActivity with a bundle holding the row's position, all the articles, and the item's thema
 * as the tracking path.
 */
package com.selvivex.ui.sections.ressort.item

import android.content.res.Resources
import android.os.Bundle

import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.data.model.local.section.RessortSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.article.ArticleActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.sections.base.BaseContentItemViewModel
import com.selvivex.ui.tracking.ArticleEvent
import com.selvivex.util.extensionfunctions.putParcelableList

@PerViewHolder
class RessortItemViewModel(private val navigator: Navigator, res: Resources) :
        RessortItemMvvm.ViewModel, BaseContentItemViewModel<RessortItemMvvm.View>(res) {

    /**
     * lateinit: onClick reads it, so reading it before the first update with a RessortSectionItem
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var contentItem: ContentItem
    private var ressortSectionItem: RessortSectionItem = RessortSectionItem()
    private var articles: List<ContentItem> = emptyList()

    /**
     * Tracking runs before navigation and uses the same position that goes into the bundle.
     */
    override fun onClick() {
        tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, contentItem, ressortSectionItem.position)
        navigator.startActivity(ArticleActivity::class.java, Bundle().apply {
            putInt("position", ressortSectionItem.position)
            putParcelableList("articles", articles)
            putString("EXTRA_TRACKING_PATH", ressortSectionItem.thema)
        })
    }

    override fun update(section: SectionItem) {
        if (section is RessortSectionItem) {
            ressortSectionItem = section
            contentItem = section.contentItem
            articles = section.articles
            notifyChange()
        }
    }
}
