/*
 * An audio flex module with a file URL, a title and a description; emptyTitle checks for a
 * zero-length title.
 */
package com.selvivex.data.model.local.article

class FlexModuleAudio : FlexModule() {

    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.AUDIO
    }

    var audioFileUrl: String = ""
    var title: String = ""
    var description: String = ""

    fun emptyTitle(): Boolean {
        return title.isEmpty()
    }
}
