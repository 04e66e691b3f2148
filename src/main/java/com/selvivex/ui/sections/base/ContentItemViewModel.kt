/*
 * Read-only display contract for a content tile, implemented from a ContentItem by
 * BaseContentItemViewModel.
 */
package com.selvivex.ui.sections.base

import com.selvivex.data.model.local.article.Badge

interface ContentItemViewModel{
    val title : String
    val kicker : String
    val imageUrl : String?
    val badge : Badge
    val color : Int
    val badgeColorDark :Int
    val icon :Int
    val iconVisibility :Boolean

    /**
     * Decides whether the text from detail should be shown.
     */
    fun detailVisibility() :Boolean
    fun detail() :String
}
