/*
 * Wraps one suspend call that appends a fixed list of story entities through the stories DAO.
 */
package com.calbedex.sdk.internal

import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.repository.StoriesRepository

internal class AppendStoriesLambda(
    val repository: StoriesRepository,
    val stories: List<StoryEntity>
){
    suspend operator fun invoke() {
        repository.database.storiesDao().appendStories(stories)
    }
}
