/*
 * Filters empty access maps out of an upstream flow by handing upstream a filtering collector each
 * time this flow is collected.
 */
package com.selvivex.ui.article

import com.selvivex.pianoabohublibandroid.model.piano.Access
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that does not emit empty [Access] maps.
 */
internal class AccessMapNotEmptyFlow constructor(
    private val upstream: Flow<Map<String, Access>>
) : Flow<Map<String, Access>> {
    /**
     * Each call starts a new collection of upstream.
     */
    override suspend fun collect(
        collector: FlowCollector<Map<String, Access>>
    ) = upstream.collect(collector = AccessMapNotEmptyCollector(collector))
}
