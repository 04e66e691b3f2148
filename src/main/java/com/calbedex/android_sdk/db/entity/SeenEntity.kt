package com.calbedex.android_sdk.db.entity

import java.util.Date

/**
 * Row of the `seen` table: when a story was last watched to the end.
 */
data class SeenEntity(
    val storyId: Long,
    val seenAt: Date? = Date()
)
