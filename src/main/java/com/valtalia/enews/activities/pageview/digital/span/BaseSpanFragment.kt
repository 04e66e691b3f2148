/*
 * The contract for a fragment that shows one horizontal span of pages. init supplies the issue,
 * the horizontal index and the thumbnail controller. The rest cover page readiness, visibility,
 * fit-to-width, reloads, bookmarks and snapshots.
 */
package com.valtalia.enews.activities.pageview.digital.span

import android.graphics.Bitmap

import androidx.fragment.app.Fragment

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue

import com.valtalia.bookmark.data.BookmarkData

abstract class BaseSpanFragment : Fragment() {
  abstract fun init(physicalIssue : PhysicalIssue?, horizontalIndex: Int, pThumbnailPageViewController: ThumbnailPageViewController?)

  abstract fun notifyAnalyticsServiceForPageView()

  abstract fun isPageReady(): Boolean

  abstract fun getShownPagePdfUrl(): String?

  abstract fun hidden()

  abstract fun shown()

  abstract fun isFitToWidth() : Boolean

  abstract fun showAsFitToWidth(fitToWidth: Boolean)

  abstract fun toggleFitToWidth()

  abstract fun reloadPage(verticalIndex: Int)

  abstract fun prepareBookmarkData(): BookmarkData?

  abstract fun getPageSnapshot(): Bitmap?

  open fun getCurrentIndex(): Int {
    // Subclasses that don't override this report index 0.
    return 0
  }

}
