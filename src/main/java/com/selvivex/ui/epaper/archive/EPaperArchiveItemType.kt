/*
 * Two kinds of row for the archive list: section titles and issues.
 */
package com.selvivex.ui.epaper.archive

enum class EPaperArchiveItemType {
    Title, EPaperItem
}
