/*
 * Ad callbacks for events, displayed ads, actions and failures, each with an empty default body so
 * subclasses override only what they need.
 */
package com.calbedex.android_sdk

import com.calbedex.android_sdk.db.relation.StoryWithSeen
import org.json.JSONObject

abstract class CalbedexMeAdEventListener {
    open fun onEvent(type: String, data: JSONObject) {}
    open fun onAdDisplayed(story: StoryWithSeen, index: Int) {}
    open fun onAction(type: String, data: JSONObject) {}
    open fun onFail(error: CalbedexMeError) {}
}
