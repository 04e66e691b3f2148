package com.selvivex.pianoabohublibandroid.interceptor

/**
 * Refresh done (or another call already refreshed); the interceptor retries the request once.
 */
internal object Success : RefreshCallback()
