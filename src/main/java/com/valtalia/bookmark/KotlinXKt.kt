/*
 * Coroutine and view helpers for the bookmark code.
 */
package com.valtalia.bookmark

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Starts one async per element inside coroutineScope, so all run concurrently. Results keep input
 * order, and the first failure cancels the rest.
 */
internal suspend fun <A, B> Iterable<A>.pMap(f: suspend (A) -> B): List<B> = coroutineScope {
    map { async { f(it) } }.awaitAll()
}

/**
 * set tint to image view
 *
 * @param tintColor tintColor int
 */
internal fun ImageView.setTint(
    @ColorInt tintColor: Int,
) {
    // Wraps the single color in a ColorStateList, so the tint is the same in every view state.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tintColor))
}
