/*
 * Turns a remote story into a StoryEntity, adding the widget id, tags and content type the
 * repository passes in, the same values it later queries with.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.network.model.Story

internal class StoriesMapper(private val widgetId: Long, private val tags: String, private val contentType: String) : Mapper<Story, StoryEntity> {
    /**
     * internalTags holds the query tags while tags keeps the story's own; null original and
     * resized posters become empty strings through orEmpty.
     */
    override fun fromRemote(r: Story): StoryEntity {
        return StoryEntity(
            id = r.id,
            widgetId = widgetId,
            internalTags = tags,
            tags = r.tags,
            contentType = contentType,
            handle = r.handle,
            name = r.name,
            url = r.url,
            live = r.live,
            originalPoster = r.originalPoster.orEmpty(),
            resizedPoster = r.resizedPoster.orEmpty(),
            thumbnail = r.thumbnail,
            posterPortrait = r.posterPortrait,
            posterLandscape = r.posterLandscape,
            posterSquare = r.posterSquare,
            content = r.content,
            deeplink = r.deeplink,
            published = r.published,
            publishedAt = r.publishedAt,
            updatedAt = r.updatedAt,
            storyType = r.storyType,
            position = r.position,
            totalDuration = r.totalDuration
        )
    }
}
