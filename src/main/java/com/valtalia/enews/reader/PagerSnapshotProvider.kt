/*
 * Fetches the pager adapter's page snapshot on the IO dispatcher, giving null when the fragment
 * has no adapter.
 */
package com.valtalia.enews.reader

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PagerSnapshotProvider(
    private val fragment: PagesFragment
) {
    suspend operator fun invoke(): Bitmap? = withContext(Dispatchers.IO) {
        (fragment.pagerAdapter)?.getPageSnapShot()
    }
}
