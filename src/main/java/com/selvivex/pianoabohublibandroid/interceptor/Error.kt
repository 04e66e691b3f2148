/*
 * This is the failed-refresh outcome of the interceptor, and it carries the exception that
 * intercept throws.
 */
package com.selvivex.pianoabohublibandroid.interceptor

import com.selvivex.pianoabohublibandroid.exception.PianoAbohubException

internal data class Error(val pianoAboHubException: PianoAbohubException) : RefreshCallback()
