/*
 * Room DAO for cached stories, their seen markers and presentations. insertStories refreshes one
 * widget's list by soft-deleting stored stories missing from the new list, then upserting the new
 * list; appendStories only upserts.
 */
package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType

@Dao
internal abstract class StoriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(stories: List<StoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(seenEntity: SeenEntity)

    @Query("DELETE FROM stories")
    abstract suspend fun deleteAllStories()

    /**
     * Tags match as a substring: tags "news" matches content_tags "news,sports" and also
     * "newsletter", and an empty tags string matches every row; contentType uses LIKE, so % and _
     * act as wildcards.
     */
    @Query("SELECT * FROM stories WHERE widget_id = :widgetId AND content_tags LIKE '%' || :tags || '%' AND content_type LIKE :contentType")
    abstract suspend fun getStories(
        widgetId: Long,
        tags: String,
        contentType: String
    ): List<StoryWithSeen>

    @Query("SELECT * FROM stories WHERE widget_id = :widgetId AND content_tags LIKE '%' || :tags || '%' AND content_type LIKE :contentType")
    abstract suspend fun getStoriesSimple(
        widgetId: Long,
        tags: String,
        contentType: String
    ): List<StoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(presentationEntity: PresentationEntity)

    /**
     * Soft delete: rows stay in the table with is_deleted set to 1.
     */
    @Query("UPDATE stories SET is_deleted = 1 WHERE id IN (:ids)")
    abstract suspend fun deleteUnpublishedStories(ids: List<Long>)

    // Stored stories that are not in the new list get marked as deleted before the new list is inserted.
    open suspend fun insertStories(
        widgetId: Long,
        stories: List<StoryEntity>,
        tags: String,
        contentType: CalbedexMeWidgetContentType
    ) {
        val stored =
            getStoriesSimple(
                widgetId,
                tags,
                contentType.rawValue
            )
        // Membership uses StoryEntity equality: if stored stories 1, 2, 3 and new stories 2, 3, 4
        // compare equal where ids match, story 1 is marked deleted and 2, 3, 4 are then upserted;
        // a stored entity equal to no new element is marked even when one with its id is present.
        val storedDifferent =
            stored.filter { it !in stories }
        deleteUnpublishedStories(storedDifferent.map { it.id })
        insert(stories)
    }

    open suspend fun appendStories(stories: List<StoryEntity>) {
        insert(stories)
    }

}
