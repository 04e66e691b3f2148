/*
 * Logs the flag, then gives focus to the player view container.
 */
package com.selvivex.ui.article

import timber.log.Timber

internal fun ArticleFragment.onPlayerFocus(b: Boolean) {
    Timber.tag("fasrgaergeq").d(b.toString())
    binding.playerViewContainer.requestFocus()
}
