package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.FlowCollector

public class ControllerLambda13InlinedMap4Collector(
    internal val `$this_unsafeFlow`: FlowCollector<Boolean>
) : FlowCollector<List<*>> {

    /**
     * One `true` per list, in upstream order, none skipped.
     */
    override suspend fun emit(value: List<*>) {
        val flowcollector = `$this_unsafeFlow`
        flowcollector.emit(true)
    }
}
