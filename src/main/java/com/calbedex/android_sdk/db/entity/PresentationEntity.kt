package com.calbedex.android_sdk.db.entity

import java.util.Date

/**
 * Row of the `presentation` table: when a story was first opened.
 */
data class PresentationEntity(
    val storyId: Long,
    val presentationDate: Date? = Date()
)
