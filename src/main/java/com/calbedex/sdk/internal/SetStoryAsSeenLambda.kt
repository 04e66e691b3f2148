/*
 * Marks a finished story as seen when the viewer allows it and the id matches its last story, then
 * reports the story and its adapter index to the app's listener.
 */
package com.calbedex.sdk.internal

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.ui.slider.StoryViewer

internal class SetStoryAsSeenLambda(
    private val viewer: StoryViewer,
    private val storyId: Long?
){
    suspend operator fun invoke() {
        if (viewer.itemMarkAsSeen) {
            // A null or non-matching id writes nothing and emits nothing, yet the listener step
            // below still runs.
            if (storyId != null && storyId == viewer.lastStoryId) {
                val seen = SeenEntity(storyId)
                viewer.storiesRepository.insertSeen(seen)
                // emmit SeenEntity value to listeners through eventbus
                EventBus.notifyStorySeen(seen)
            }
        }
        val storyIndex: Int
        val adapter = viewer.sliderAdapter
        val storyWithSeen: StoryWithSeen? = adapter.stories.firstOrNull {
            it.story.id == storyId
        }
        // When no story matches, indexOf(null) yields -1, but the null check then skips the
        // listener.
        storyIndex = adapter.stories.indexOf(storyWithSeen)

        // notify app with index and the story model
        if (storyWithSeen != null) {
            val listener = CalbedexMe.instance.eventListener
            listener?.onStoryFinished(storyWithSeen, storyIndex)
        }
    }
}
