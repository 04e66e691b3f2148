/*
 * Persists a parsed widget through the repository's DAOs in a fixed order: the widget, its
 * configuration, its stories, then whichever of base template, ads config and fonts are non-null.
 */
package com.calbedex.sdk.internal

import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.repository.StoriesRepository

internal class SaveParsedWidgetLambda(
    val repository: StoriesRepository,
    val widget: WidgetEntity,
    val configuration: ConfigurationEntity,
    val stories: List<StoryEntity>,
    val baseTemplate: WidgetBaseTemplateEntity?,
    val adsConfig: AdsConfigEntity?,
    val fonts: List<Font>?
){
    /**
     * Each DAO call suspends in turn, so an exception from one insert stops every later insert.
     */
    suspend operator fun invoke() {
        repository.database.widgetsDao().insert(widget)
        repository.database.widgetsDao().insert(configuration)
        // Stories are stored under widget.id with the repository's current tags and content type.
        repository.database.storiesDao().insertStories(
            widget.id, stories, repository.tags, repository.contentType
        )
        // A null optional part is skipped, not written.
        baseTemplate?.let {
            repository.database.widgetBaseTemplateDao().insert(it)
        }
        adsConfig?.let{
            repository.database.widgetsDao().insert(it)
        }
        fonts?.let{
            repository.database.widgetsDao().insert(it)
        }
    }
}
