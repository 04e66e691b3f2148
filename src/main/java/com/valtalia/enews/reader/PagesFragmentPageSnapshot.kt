package com.valtalia.enews.reader

import android.graphics.Bitmap

/**
 * Returns a snapshot [Bitmap] of the current page from the pager adapter, if any.
 */
internal val PagesFragment.pageSnapshotBitmap: Bitmap?
    get() {
        // Null when there is no pager adapter or it holds no snapshot.
        return pagerAdapter?.pageSnapShot
    }
