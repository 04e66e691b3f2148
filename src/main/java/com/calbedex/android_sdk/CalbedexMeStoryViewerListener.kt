/*
 * Story viewer callbacks for closing and for selecting a story; both default to empty bodies, so
 * implementers can skip either.
 */
package com.calbedex.android_sdk

import com.calbedex.android_sdk.db.entity.StoryEntity

interface CalbedexMeStoryViewerListener {
    fun onStoryViewerClosed() {}
    fun onStorySelected(storyEntity: StoryEntity, position: Int) {}
}
