/*
 * Wraps a flow of permission results so that its collectors see only results naming both storage
 * permissions, by routing each collection through PermissionFilterCollector.
 */
package com.selvivex.ui.article.flexmodule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionFlowFilter(private val source: Flow<Map<String, Boolean>>) : Flow<Map<String, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Boolean>>) {
        source.collect(PermissionFilterCollector<Map<String, Boolean>>(collector))
    }
}
