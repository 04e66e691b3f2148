/*
 * A quote flex module holding nullable quote text and its source.
 */
package com.selvivex.data.model.local.article

class FlexModuleQuote : FlexModule() {

    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.QUOTE
    }

    var quote: String? = null
    var source: String? = null
}
