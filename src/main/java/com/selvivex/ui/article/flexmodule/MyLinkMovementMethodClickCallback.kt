/*
 * Receives the url and visible text of a tapped URLSpan.
 */
package com.selvivex.ui.article.flexmodule

interface MyLinkMovementMethodClickCallback {
    fun onClick(url: String, clickText: String)
}
