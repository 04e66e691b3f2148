package com.selvivex.ui.mysite

import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetBookmarkIds
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each upstream value, a list of bookmarked article ids, into SetBookmarkIds.
 */
internal class BookmarkIdsCollector(private val collector: FlowCollector<SetBookmarkIds>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        collector.emit(SetBookmarkIds(value as List<Int>))
    }
}
