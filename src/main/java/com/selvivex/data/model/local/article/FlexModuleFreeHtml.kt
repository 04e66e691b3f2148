/*
 * A free-HTML flex module holding content, a consent string and a read-only scriptFiles list.
 */
package com.selvivex.data.model.local.article

class FlexModuleFreeHtml : FlexModule() {

    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.FREE_HTML
    }

    var content: String? = null
    var consent: String? = null

    val scriptFiles: List<String>? = null
}
