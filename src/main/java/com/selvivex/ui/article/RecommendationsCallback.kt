/*
 * Bridges the callback-based widget loader to a suspended coroutine: a successful load resumes the
 * held continuation with the widget items, and an error is logged and then rethrown at the
 * suspension point.
 */
package com.selvivex.ui.article

import io.piano.android.cxense.LoadCallback
import io.piano.android.cxense.model.WidgetItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

class RecommendationsCallback(
    private val continuation: Continuation<List<WidgetItem>>
) : LoadCallback<List<WidgetItem>> {


    override fun onSuccess(data: List<WidgetItem>) {
        continuation.resume(data)
    }


    override fun onError(throwable: Throwable) {
        Timber.e(throwable, "Can't load widget recommendations")
        continuation.resumeWithException(throwable)

    }
}
