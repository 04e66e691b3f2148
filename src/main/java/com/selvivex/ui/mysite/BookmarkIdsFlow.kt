/*
 * Turns an untyped upstream flow into SetBookmarkIds mutations by sending each upstream value
 * through a BookmarkIdsCollector.
 */
package com.selvivex.ui.mysite

import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetBookmarkIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkIdsFlow(private val upstream: Flow<Any?>) : Flow<SetBookmarkIds> {
    override suspend fun collect(collector: FlowCollector<SetBookmarkIds>) {
        // Each collect call starts a new collection of upstream.
        upstream.collect(BookmarkIdsCollector(collector))
    }
}
