/*
 * Opens the screen's popup menu by calling show on its popupMenu property.
 */
package com.selvivex.ui.epaper.archive

fun IssueArchiveScreen.showPopupMenu() { popupMenu.show() }
