package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards only pairs whose first flag is false and second flag is true.
class ArticleFragmentOnCreateFilter3(private val upstream: Flow<Pair<Boolean, Boolean>>) :
    Flow<Pair<Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        upstream.collect { element ->
            val (hasSubscription, isPremium) = element
            // Only (false, true) passes; (true, true), (false, false) and (true, false) are all
            // dropped.
            if (!hasSubscription && isPremium) collector.emit(element)
        }
    }
}
