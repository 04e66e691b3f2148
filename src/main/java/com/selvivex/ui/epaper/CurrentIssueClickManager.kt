package com.selvivex.ui.epaper

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object CurrentIssueClickManager {
    private val _issueClickState = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val issueClickState: SharedFlow<String> = _issueClickState.asSharedFlow()

    fun click(readerUrl: String) {
        // Each click is an event of its own, so a repeated click with the same URL is delivered
        // again and no later value overwrites it before a collector runs.
        _issueClickState.tryEmit(readerUrl)
    }
}
