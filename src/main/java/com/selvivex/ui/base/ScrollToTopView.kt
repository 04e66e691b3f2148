/*
 * Declares one callback for views that can scroll to their top.
 */
package com.selvivex.ui.base

interface ScrollToTopView {
    fun scrollToTop()
}
