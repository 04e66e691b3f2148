/*
 * Declares callbacks for story lifecycle, loads, events, actions, shopping, widget scrolling and
 * failures. Each has an empty or pass-through default, so subclasses override only what they need.
 */
package com.calbedex.android_sdk

import androidx.core.view.ScrollingView
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeLinkTriggerCompletion
import com.calbedex.android_sdk.shared.CalbedexMeStoryDeeplinkTriggerCompletion
import org.json.JSONObject

abstract class CalbedexMeEventListener {
    open fun onStoryOpened(story: StoryWithSeen, index: Int) {}
    open fun onStoryFinished(story: StoryWithSeen, index: Int) {}
    open fun onStoryClosed(story: StoryWithSeen) {}
    open fun onStoryShared(story: StoryWithSeen) {}
    open fun onLoad(stories: List<StoryWithSeen>) {}
    open fun onLoad(widgetId: Long, stories: List<StoryWithSeen>) {}
    open fun onEvent(type: String, data: JSONObject) {}
    open fun onAction(type: String, data: JSONObject) {}
    open fun onShopping(type: String, data: JSONObject) {}
    open fun onWidgetScrollChangeListener(
        scrollingView: ScrollingView,
        widgetId: Long,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
    }

    open fun onFail(error: CalbedexMeError) {}
    /**
     * The default immediately chooses OPEN_LINK_BY_DEFAULT. An override takes over that choice and
     * has to call completion itself, now or later, to report one.
     */
    open fun onLinkOpenTriggered(
        url: String,
        completion: (CalbedexMeLinkTriggerCompletion) -> Unit
    ) {
        completion(CalbedexMeLinkTriggerCompletion.OPEN_LINK_BY_DEFAULT)
    }

    /**
     * Same contract as the link callback: the default passes OPEN_STORY_BY_DEFAULT at once, and an
     * override must call completion with its own choice.
     */
    open fun onStoryDeeplinkTriggered(
        story: StoryWithSeen,
        completion: (CalbedexMeStoryDeeplinkTriggerCompletion) -> Unit
    ) {
        completion(CalbedexMeStoryDeeplinkTriggerCompletion.OPEN_STORY_BY_DEFAULT)
    }
}
