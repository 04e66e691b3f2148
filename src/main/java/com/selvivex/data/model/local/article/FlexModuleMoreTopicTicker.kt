/*
 * Has the same fields as FlexModuleMoreTopic and is also tagged MORE_TOPIC, so flexModuleType
 * alone cannot tell a ticker from a plain more-topic module.
 */
package com.selvivex.data.model.local.article

import com.google.gson.annotations.SerializedName
import com.selvivex.data.model.remote.patron.ContentItemDto

class FlexModuleMoreTopicTicker(
    var title: String? = null,

    @SerializedName("items")
    var items: List<ContentItemDto>? = null,
) : FlexModule() {
    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.MORE_TOPIC
    }
}
