package com.selvivex.ui.tracking

import android.content.Context
import com.selvivex.data.model.remote.patron.ContentItemDto

internal class Tracker(private val context: Context) {

    /**
     * Data class equality compares page, orientation and content item; two null fields count as
     * equal.
     */
    data class ConfigState(val page: Page?, val orientation: Int, val contentItem: ContentItemDto?)

    /**
     * Equality likewise covers all five fields, orientation included.
     */
    data class ConfigStateChartBeat(
        val area: GeneralNavigationArea?,
        val element: GeneralNavigationElement?,
        val contentItem: ContentItemDto?,
        val ressortId: String?,
        val orientation: Int
    )

}
