package com.calbedex.sdk.internal

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.ui.view.StoriesView

class HandleDeepLinkSeenLambda(
    private val storyWithSeen: StoryWithSeen,
    private val view: StoriesView
){
    suspend operator fun invoke() {
        // mark the story as seen in the database.
        val seen = SeenEntity(storyWithSeen.story.id)
        // Marks the story seen unconditionally, with no itemMarkAsSeen check.
        view.storyRepository.insertSeen(seen)
        // emmit SeenEntity value to listeners through eventbus
        EventBus.notifyStorySeen(seen)

        // notify app with index and the story model
        val position = view.storiesAdapter.storiesList.indexOf(storyWithSeen)
        val listener = CalbedexMe.instance.eventListener
        listener?.onStoryFinished(storyWithSeen, position)
    }
}
