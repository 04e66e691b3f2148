package com.calbedex.android_sdk.ui.slider

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.calbedex.android_sdk.CalbedexMe
import org.json.JSONObject

/**
 * The bridge a story page talks to, exposed to its script as `Android`. The page posts one JSON
 * message per event, `{"event": name, "data": {...}}`; actions carry `"type"` as well. Each event
 * is reported to the app's event listener and handed to the matching hook on the main thread.
 * Hosts override the hooks they handle.
 */
abstract class StorifymeJavaScriptInterface {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(message: String) {
        val json = JSONObject(message)
        mainHandler.post { dispatch(json) }
    }

    internal fun dispatch(message: JSONObject) {
        val event = message.optString("event")
        val data = message.optJSONObject("data") ?: JSONObject()
        val listener = if (CalbedexMe.isInitialized()) CalbedexMe.instance.eventListener else null
        when (event) {
            "action" -> listener?.onAction(message.optString("type"), message)
            "shopping" -> listener?.onShopping(message.optString("type"), message)
            else -> listener?.onEvent(event, data)
        }
        when (event) {
            "story_loaded" -> storyLoaded(data)
            "story_started" -> storyStarted(data.getLong("story"))
            "story_seen" -> storySeen(data)
            "story_closed" -> storyClosed(data)
            "slide_open" -> storySlideOpen(data)
            "next_story" -> openNextStory()
            "prev_story" -> openPrevStory()
            "story_muted" -> storyMuted(data)
            "story_unmuted" -> storyUnmuted(data)
            "share" -> shareStory(data.getLong("story"), data.getString("url"))
            "prevent_story_action" -> preventStoryAction()
            "ad_loaded" -> adLoaded(data)
            "ad_failed" -> adFailed(data)
            "storage_get" -> storageGet(data.getString("key"), data.getLong("story"))
            "storage_set" -> storageSet(data.getString("key"), data.getString("value"))
            "storage_clear" -> storageClear(data.getString("key"))
        }
    }

    open fun storyLoaded(json: JSONObject) {}

    open fun storyStarted(storyId: Long) {}

    open fun storySeen(json: JSONObject) {}

    open fun storyClosed(json: JSONObject) {}

    open fun storySlideOpen(json: JSONObject) {}

    open fun openNextStory() {}

    open fun openPrevStory() {}

    open fun storyMuted(json: JSONObject) {}

    open fun storyUnmuted(json: JSONObject) {}

    open fun shareStory(storyId: Long, link: String) {}

    open fun preventStoryAction() {}

    open fun adLoaded(json: JSONObject) {}

    open fun adFailed(json: JSONObject) {}

    open fun storageGet(key: String, storyId: Long) {}

    open fun storageSet(key: String, value: String) {}

    open fun storageClear(key: String) {}
}
