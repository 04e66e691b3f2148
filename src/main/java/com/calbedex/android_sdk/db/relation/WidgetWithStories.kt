package com.calbedex.android_sdk.db.relation

import com.calbedex.android_sdk.network.model.WidgetBaseTemplate

/**
 * What a widget shows: its configuration, its stories in display order and the base template.
 */
data class WidgetWithStories(
    val widgetWithConfig: WidgetWithConfig?,
    val stories: List<StoryWithSeen>,
    val widgetBaseTemplate: WidgetBaseTemplate?
)
