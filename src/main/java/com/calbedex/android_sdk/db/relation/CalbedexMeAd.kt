package com.calbedex.android_sdk.db.relation

import android.os.Parcelable
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.shared.StoryType
import kotlinx.parcelize.Parcelize

/**
 * An ad the app supplies itself (CUSTOM ads provider), shown as a story page of the given widget.
 * content is the HTML of the page.
 */
@Parcelize
data class CalbedexMeAd(
    val id: Long,
    val widgetId: Long,
    val content: String
) : Parcelable {
    val asCalbedexMeModel: StoryWithSeen
        get() = StoryWithSeen(StoryEntity.init(id, content, StoryType.CUSTOM_AD, widgetId))
}
