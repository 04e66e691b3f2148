/*
 * Exposes a flow that, when collected, forwards only the source's TagItemAction.OnClick emissions,
 * keeping their order.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnClickFilterFlow(
    private val source: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) =
        source.collect(OnClickFilterCollector(collector))
}
