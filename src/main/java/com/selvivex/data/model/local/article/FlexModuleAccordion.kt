/*
 * A flex module with a title and a payload, tagged with the INFO type when it is built.
 */
package com.selvivex.data.model.local.article

class FlexModuleAccordion : FlexModule() {

    init {
        type = Type.FLEX_MODULE
        flexModuleType = FlexModuleType.INFO
    }

    var title: String = ""
    var payload: String = ""
}
