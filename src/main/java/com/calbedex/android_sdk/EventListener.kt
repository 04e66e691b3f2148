package com.calbedex.android_sdk

import androidx.core.view.ScrollingView
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import org.json.JSONObject

/**
 * An abstract class representing an event listener for the CalbedexMe SDK.
 * This class provides a set of callback methods to handle various events
 * occurring during the interaction with the CalbedexMe SDK, such as
 * loading data, opening or closing stories, and handling errors.
 *
 * All callbacks have empty default implementations, so only the needed
 * ones have to be overridden.
 */
abstract class EventListener {

    /**
     * Called when the list of loaded stories is available.
     *
     * @param stories A list of loaded stories, represented by [StoryWithSeen].
     */
    open fun onLoad(stories: List<StoryWithSeen>) {}

    /**
     * Called when a story is opened.
     *
     * @param story The [StoryWithSeen] instance that was opened.
     * @param index The index of the opened story.
     */
    open fun onStoryOpened(story: StoryWithSeen, index: Int) {}

    /**
     * Called when a story is closed.
     *
     * @param story The [StoryWithSeen] instance that was closed.
     */
    open fun onStoryClosed(story: StoryWithSeen) {}

    /**
     * Called when a story is shared.
     *
     * @param story The [StoryWithSeen] instance that was shared.
     */
    open fun onStoryShared(story: StoryWithSeen) {}

    /**
     * Called when an error occurs during CalbedexMe SDK operations.
     *
     * @param error The [CalbedexMeError] instance that describes the error.
     */
    open fun onFail(error: CalbedexMeError) {}

    /**
     * Generic callback for events beyond the explicitly defined ones.
     *
     * @param type The type of the event triggered.
     * @param data The data associated with the event.
     */
    open fun onEvent(type: String, data: JSONObject) {}

    /**
     * Generic callback for action-related events or interactions.
     *
     * @param type The type of the action triggered.
     * @param data The data associated with the action.
     */
    open fun onAction(type: String, data: JSONObject) {}

    /**
     * Called when a scroll change happens to a widget.
     *
     * @param scrollingView The scrolling container of the widget.
     * @param widgetId The widget Id.
     * @param scrollX Scroll width position in pixels.
     * @param scrollY Scroll height position in pixels.
     * @param oldScrollX Old scroll width position in pixels.
     * @param oldScrollY Old scroll height position in pixels.
     */
    open fun onWidgetScrollChangeListener(
        scrollingView: ScrollingView,
        widgetId: Long,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {}
}
