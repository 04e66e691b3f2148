package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.network.model.Story

/**
 * widgetId, tags and contentType belong to the request and are stamped on every entity; the
 * story's own tags go to storyTags.
 */
internal class StoriesMapper(private val widgetId: Long, private val tags: String, private val contentType: String) : Mapper<Story, StoryEntity> {
    override fun fromRemote(r: Story): StoryEntity {
        // Missing posters become empty strings rather than null.
        return StoryEntity(
            id = r.id,
            widgetId = widgetId,
            tags = tags,
            storyTags = r.tags,
            contentType = contentType,
            handle = r.handle,
            name = r.name,
            originalUrl = r.url,
            live = r.live,
            originalPoster = r.originalPoster.orEmpty(),
            poster = r.resizedPoster.orEmpty(),
            thumbnail = r.thumbnail,
            posterPortrait = r.posterPortrait,
            posterLandscape = r.posterLandscape,
            posterSquare = r.posterSquare,
            content = r.content,
            deeplink = r.deeplink,
            isPublished = r.published,
            isPublishedAt = r.publishedAt,
            updatedAt = r.updatedAt,
            storyType = r.storyType,
            position = r.position,
            totalDuration = r.totalDuration
        )
    }
}
