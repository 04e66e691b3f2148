/*
 * Contract between a single card and its view model. update receives the shared list, a position
 * and the thema. The getters feed the card's badge, colours, icon, image, kicker, title and detail
 * line, and onClick handles taps.
 */
package com.selvivex.ui.sections.mysiteressort

import com.selvivex.data.model.local.article.Badge
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface MySiteRessortItemMvvm {

    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View> {

        fun update(list: List<ContentItem>?, position: Int, thema: String)
        fun detail(): String
        fun detailVisibility(): Boolean
        fun getBadge(): Badge?
        fun getBadgeColorDark(): Int
        fun getColor(): Int
        fun getIcon(): Int
        fun getIconVisibility(): Boolean
        fun getImageUrl(): String?
        fun getKicker(): String?
        fun getTitle(): String?

        fun onClick()
    }
}
