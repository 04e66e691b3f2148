package com.calbedex.android_sdk.db.relation

import com.calbedex.android_sdk.db.entity.StoryEntity
import java.util.Date

/**
 * A stored story with when it was seen and first presented (null when never).
 */
data class StoryWithSeen(
    val story: StoryEntity,
    var seenAt: Date? = null,
    var presentationDate: Date? = null
) {
    val isSeen: Boolean
        get() = seenAt != null

    val isLive: Boolean
        get() = story.live == true

    /**
     * A story counts as new until it has been opened once.
     */
    val isNew: Boolean
        get() = seenAt == null && presentationDate == null

    val previewImage: String?
        get() = story.getPreviewImage()
}
