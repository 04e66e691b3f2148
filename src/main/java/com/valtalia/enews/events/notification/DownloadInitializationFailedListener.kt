/*
 * Callback for a download that fails to start, given a message alone or an issue URL with optional
 * error details.
 */
package com.valtalia.enews.events.notification

import com.valtalia.enews.events.CCIeNewsErrorInformation

interface DownloadInitializationFailedListener {

    fun downloadInitializationFailed(message: String)

    fun downloadInitializationFailed(issueUrl: String, errorInformation: CCIeNewsErrorInformation?)
}
