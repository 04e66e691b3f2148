/*
 * Holds the last clicked tag id in a process-wide StateFlow that starts empty.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object TagUtils {
    private val _tagClickState = MutableStateFlow("")
    val tagClickState: StateFlow<String> = _tagClickState.asStateFlow()

    /**
     * StateFlow drops equal values, so clicking the same tag twice notifies once.
     */
    fun click(tagId: String) {
        _tagClickState.value = tagId
    }
}
