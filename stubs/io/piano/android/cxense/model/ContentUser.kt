package io.piano.android.cxense.model

/**
 * Stand-in for the Piano SDK (not served by any registry): the user a content recommendation is made
 * for: ids and liked or disliked content.
 */
class ContentUser {
    var ids: Map<String, String> = emptyMap()
    internal var likes: UserPreference? = null
    internal var dislikes: UserPreference? = null
}
