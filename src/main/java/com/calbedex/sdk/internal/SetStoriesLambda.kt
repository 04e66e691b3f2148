/*
 * Replaces the story list on the shared slider data bridge singleton, then asks the given story
 * viewer to refresh with a true flag.
 */
package com.calbedex.sdk.internal

import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.ui.slider.SliderActivityDataBridge
import com.calbedex.android_sdk.ui.slider.StoryViewer

internal class SetStoriesLambda(
    private val viewer: StoryViewer
){
    operator fun invoke(stories: ArrayList<StoryWithSeen>) {
        SliderActivityDataBridge.instance.stories = stories
        viewer.refreshStoryViewer(true)
    }
}
