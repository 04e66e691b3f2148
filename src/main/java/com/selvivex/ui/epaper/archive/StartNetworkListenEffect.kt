/*
 * Starts network-state listening on the view model's connection manager and emits nothing.
 */
package com.selvivex.ui.epaper.archive

internal fun startNetworkListenEffect(model: IssueArchiveViewModel) {
    model.networkConnectionManager.startListenNetworkState()
}
