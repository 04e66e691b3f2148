/*
 * Holds the widget's base script URL, its mode, last hash and hasNext.
 */
package com.calbedex.android_sdk.db.entity

data class WidgetBaseTemplateEntity(
    val id: Long = 1,
    val mode: String,
    val baseWidgetJsUrl: String,
    val baseTemplateLastHash: String,
    val hasNext: Boolean
)
