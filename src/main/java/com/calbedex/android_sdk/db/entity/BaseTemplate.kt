package com.calbedex.android_sdk.db.entity

/**
 * Row of the `base_templates` table; there is one template, so id defaults to 1.
 */
data class BaseTemplate(
    val id: Long = 1,
    val html: String
)
