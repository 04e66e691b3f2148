/*
 * Builds BookmarkData records from an Issue's current article and page, and passes them to a
 * BookmarkRepository. Saving, deleting and thumbnail writing each launch on the IO dispatcher in
 * one shared scope and return at once, while the two lookups run on the caller's thread. So a
 * record saved and then looked up straight away may not be found yet. A snapshot thumbnail
 * likewise gets its path set before its file is written.
 */
package com.valtalia.enews.activities.archive

import android.graphics.Bitmap
import android.view.View

import com.valtalia.bookmark.data.BookmarkType
import com.valtalia.bookmark.repo.BookmarkRepository
import com.valtalia.enews.model.Issue
import com.valtalia.enews.util.DisplayUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import com.valtalia.bookmark.data.BookmarkData

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import com.valtalia.enews.util.FileManager

class BookmarkHelper {

    companion object {
        private const val DEPRICATED_MESSAGE = "This method is Deprecated"
        /**
         * A SupervisorJob keeps one failed launch from cancelling the scope, so later saves,
         * deletes and thumbnail writes still run.
         */
        private val helperJob = SupervisorJob()
        /**
         * Main is only the default; every launch in this helper overrides it with Dispatchers.IO.
         */
        private val helperScope = CoroutineScope(Dispatchers.Main + helperJob)

        @JvmStatic
        fun prepareBookmarkData(
            view: View,
            issue: Issue,
            refId: String,
            bookmarkType: BookmarkType
        ):
                BookmarkData {
            // Thumbnail source: an article with an image file uses that file's path, an article
            // without one gets a view snapshot, and any other type uses the current page's
            // thumbnail. Enum constants are singletons, so the identity check works.
            return if (bookmarkType === BookmarkType.ARTICLE) {
                if (issue.currentArticle.imageFile != null) {
                    BookmarkData(
                        bookmarkType,
                        issue.id,
                        refId,
                        issue.currentArticle.header,
                        issue.currentPage.layoutDesk ?: "",
                        System.currentTimeMillis(),
                        issue.currentPage.pageNo,
                        "",
                        issue.pubDateDate,
                        issue.publicationName,
                        issue.issueName,
                        getIssueUrl(issue),
                        issue.getFile(issue.currentArticle.imageFile).path
                    )
                } else {
                    // snapshot of the view is saved as the bookmark thumbnail
                    val bmp = createViewImage(view)
                    // The last argument is left empty here; saveImageOnFile then sets
                    // thumbnailName and thumbnailPath on this same object.
                    val data = BookmarkData(
                        bookmarkType,
                        issue.id,
                        refId,
                        issue.currentArticle.header,
                        issue.currentPage.layoutDesk ?: "",
                        System.currentTimeMillis(),
                        issue.currentPage.pageNo,
                        "",
                        issue.pubDateDate,
                        issue.publicationName,
                        issue.issueName,
                        getIssueUrl(issue),
                        ""
                    )
                    // The path is set before this returns, but the file is written later on IO, so
                    // it may not exist yet when the data is used.
                    saveImageOnFile(data, bmp)
                    data
                }
            } else {
                // currentPage.index must be a valid index into thumbnailFiles, or this lookup
                // throws.
                val str = issue.getFile(issue.thumbnailFiles[issue.currentPage.index]).path
                BookmarkData(
                    bookmarkType,
                    issue.id,
                    refId,
                    issue.currentArticle.header,
                    issue.currentPage.layoutDesk ?: "",
                    System.currentTimeMillis(),
                    issue.currentPage.pageNo,
                    "",
                    issue.pubDateDate,
                    issue.publicationName,
                    issue.issueName,
                    getIssueUrl(issue),
                    str
                )
            }
        }

        /**
         * May be null, and is passed as is into the record.
         */
        private fun getIssueUrl(issue: Issue): String? {
            return issue.dataState.cCIObjectsJsonUrl
        }

        private fun saveImageOnFile(data: BookmarkData, bmp: Bitmap?) {
            // A random UUID gives each thumbnail a distinct name, such as "<uuid>-thumbnail.jpg",
            // so snapshots never overwrite each other.
            val randomUUID = UUID.randomUUID()
            data.thumbnailName = "$randomUUID-thumbnail.jpg"
            data.thumbnailPath = FileManager.getInstance().getTempPath(data.thumbnailName)
            helperScope.launch(Dispatchers.IO) {
                try {
                    // A null path becomes an empty one, which fails to open and ends in the
                    // FileNotFoundException handler.
                    val fileOutputStream = FileOutputStream(File(data.thumbnailPath ?: ""))
                    // PNG is lossless, so the quality value 50 has no effect; with a null bitmap
                    // nothing is written and the file stays empty.
                    bmp?.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()

                } catch (e: FileNotFoundException) {
                    // Failures are only logged; the record keeps its thumbnailPath either way.
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun checkIfAlreadyBookmarked(repository: BookmarkRepository, id: String): Boolean {
            // Runs on the caller's thread, not in helperScope.
            val bookmark = repository.getBookmarksById(id)
            var isBookmarked = false
            // Returns true on the first item whose id matches; an empty result gives false.
            for (item in bookmark) {
                if(item.id==(id)) {
                    isBookmarked = true
                    break
                }
            }
            return isBookmarked
        }

        @JvmStatic
        fun saveBookmarkData(repository: BookmarkRepository, data: BookmarkData) {
            // Returns before the insert completes, so an immediate checkIfAlreadyBookmarked may
            // still report false.
            helperScope.launch(Dispatchers.IO) {
                repository.insertBookmark(data)
            }
        }

        @JvmStatic
        fun deleteBookmark(repository: BookmarkRepository, data: BookmarkData) {
            // Returns before the delete completes.
            helperScope.launch(Dispatchers.IO) {
                repository.deleteBookmark(data)
            }
        }

        @JvmStatic
        fun createViewImage(view: View): Bitmap? {
            // A null snapshot leads saveImageOnFile to write an empty file.
            return DisplayUtil.takeViewSnapShot(view)
        }

        @JvmStatic
        fun getBookmarkData(repository: BookmarkRepository, id: String): BookmarkData {
            // Throws if no bookmark has this id, so check with checkIfAlreadyBookmarked first.
            return repository.getBookmarksById(id)[0]
        }
    }
}
