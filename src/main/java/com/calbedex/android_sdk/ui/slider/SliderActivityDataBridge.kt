/*
 * Shared holder for a story list; Volatile makes a replaced instance visible across threads.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.db.relation.StoryWithSeen

internal class SliderActivityDataBridge {
    var stories: ArrayList<StoryWithSeen> = arrayListOf()

    companion object {
        @Volatile
        var instance: SliderActivityDataBridge = SliderActivityDataBridge()
    }
}
