package com.selvivex.ui.epaper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object CurrentIssueClickManager {
    private val _issueClickState: MutableStateFlow<String?> = MutableStateFlow(null)
    val issueClickState: StateFlow<String?> = _issueClickState.asStateFlow()

    fun click(readerUrl: String) {
        _issueClickState.value = readerUrl
        // StateFlow skips equal values, so resetting to null lets a repeated click with the same
        // URL set it again.
        _issueClickState.value = null
    }
}
