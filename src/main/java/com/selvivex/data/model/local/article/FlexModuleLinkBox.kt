/*
 * A link-box flex module that pairs a title with LinkBoxItem entries, empty by default.
 */
package com.selvivex.data.model.local.article

class FlexModuleLinkBox : FlexModule() {

    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.LINK_BOX
    }

    var title: String = ""
    var links: List<LinkBoxItem> = emptyList()
}
