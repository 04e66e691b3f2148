/*
 * Declares one callback, onReloadClick, which implementers must provide.
 */
package com.selvivex.ui.error

interface NoInternetErrorHandler {
    fun onReloadClick()
}
