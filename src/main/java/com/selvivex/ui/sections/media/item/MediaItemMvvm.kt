/*
 * Contract for one media tile: display properties, a click handler, and an update that takes the
 * full list and a position rather than a single item.
 */
package com.selvivex.ui.sections.media.item

import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface MediaItemMvvm {
    interface View : MvvmView

    interface ViewModel : MvvmViewModel<MediaItemMvvm.View> {
        val title: String
        val header: String
        val colorString: String
        val color: Int
        val icon: Int
        val iconVisibility: Boolean
        val url: String?
        fun onClick()
        fun update(list: List<ContentItem>?, position: Int, thema: String)
    }
}
