/*
 * An inline picture flex module whose imageUrl is bound to the JSON key webUrl, alongside a
 * nullable title, alt text and source.
 */
package com.selvivex.data.model.local.article

import com.google.gson.annotations.SerializedName

class FlexModuleInlinePicture : FlexModule() {

    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.INLINE_PICTURE
    }

    var title: String? = null

    @SerializedName("webUrl")
    var imageUrl: String? = null
    var altText: String? = null
    var source: String? = null
}
