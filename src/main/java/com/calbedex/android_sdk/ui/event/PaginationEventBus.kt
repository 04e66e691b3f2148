/*
 * Single-slot handoff for loading more stories: one side registers how to fetch the next batch,
 * the other triggers it with a result callback, and sendResult delivers one batch and then clears
 * it.
 */
package com.calbedex.android_sdk.ui.event

import com.calbedex.android_sdk.db.relation.StoryWithSeen

internal object PaginationEventBus {

    private var resultCallback: ((nextBatch: ArrayList<StoryWithSeen>) -> Unit)? = null

    private var paginationRequest: (() -> Unit)? = null

    val isActive: Boolean
        get() = resultCallback != null

    fun setPaginationRequest(callback: () -> Unit) {
        paginationRequest = callback
    }

    fun clear() {
        paginationRequest = null
        resultCallback = null
    }

    fun triggerPagination(onResult: (ArrayList<StoryWithSeen>) -> Unit) {
        resultCallback = onResult
        paginationRequest?.invoke()
    }

    fun sendResult(result: ArrayList<StoryWithSeen>) {
        // Clearing before invoking lets the callback start another pagination round without its
        // new callback being wiped.
        val callback = resultCallback
        resultCallback = null
        callback?.invoke(result)
    }
}
