package io.didomi.sdk

/**
 * Simple repository that deals with local UI state
 */
internal data class UIStateRepository(
    var noticeWasHidden: Boolean = false
)
