/*
 * An inline slideshow flex module whose images list is read from the JSON key items; both fields
 * may be null.
 */
package com.selvivex.data.model.local.article

import com.google.gson.annotations.SerializedName

class FlexModuleInlineDiashow : FlexModule() {

    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.INLINE_DIASHOW
    }

    var title: String? = null

    @SerializedName("items")
    var images: List<DiashowImage>? = null
}
