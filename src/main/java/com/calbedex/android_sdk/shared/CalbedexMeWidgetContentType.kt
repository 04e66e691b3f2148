package com.calbedex.android_sdk.shared

/**
 * Which stories a widget lists; rawValue keys the stored rows.
 */
enum class CalbedexMeWidgetContentType(val rawValue: String) {
    ALL("all"),
    LIKED("liked"),
    BOOKMARKED("bookmarked")
}
