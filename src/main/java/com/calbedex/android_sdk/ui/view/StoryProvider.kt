package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.db.relation.StoryWithSeen

/**
 * Gives the story shown at a position of a widget, or null outside the list.
 */
internal interface StoryProvider {
    fun getStoryAtIndex(index: Int): StoryWithSeen?
}
