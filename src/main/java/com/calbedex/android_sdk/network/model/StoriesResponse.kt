package com.calbedex.android_sdk.network.model

import com.calbedex.android_sdk.util.CalbedexMeJsonParser.parse
import org.json.JSONObject

/**
 * One page of a widget: the widget itself, its stories and the player template it needs.
 */
class StoriesResponse(
    val widget: Widget?,
    val stories: List<Story>?,
    val widgetBaseTemplate: WidgetBaseTemplate?
) {
    companion object {
        fun fromJson(json: JSONObject): StoriesResponse = StoriesResponse(
            widget = json.optJSONObject("widget")?.let { Widget.fromJson(it) },
            stories = json.optJSONArray("stories")?.parse { Story.fromJson(it) },
            widgetBaseTemplate = json.optJSONObject("widgetBaseTemplate")?.let { WidgetBaseTemplate.fromJson(it) }
        )
    }
}
