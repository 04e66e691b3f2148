/*
 * Each constant pairs a src_ parameter name with a utm_ query parameter name.
 */
package com.selvivex.ui.tracking

enum class DeeplinkParameter(val parameter: String, val queryParameter: String) {
    MEDIUM("src_medium", "utm_medium"),
    CAMPAIGN("src_campaign", "utm_campaign")
}
