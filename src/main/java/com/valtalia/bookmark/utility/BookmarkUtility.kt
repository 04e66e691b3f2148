/*
 * Helpers for bookmark rows: one decodes an image file into a bitmap on the IO dispatcher, and the
 * other builds a row title from the bookmark's type.
 */
package com.valtalia.bookmark.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.valtalia.bookmark.StringResources
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.data.BookmarkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BookmarkUtility {

    companion object {
        suspend fun getImageBitmapFromFile(path: String): Bitmap? = withContext(Dispatchers.IO) {
            BitmapFactory.decodeFile(path)
        }

        /**
         * A page bookmark with page number 12 gives the localized page label, a space, then 12. An
         * article gives its title, and null data or any other type gives "".
         */
        fun getBookmarkTitle(bookmarkData: BookmarkData?, context: Context): String {
            return when (bookmarkData?.type) {
                BookmarkType.PAGE -> context.getString(StringResources.text_page) + " " + bookmarkData.pageNumber
                BookmarkType.ARTICLE -> bookmarkData.title ?: ""
                else -> ""
            }
        }
    }
}
