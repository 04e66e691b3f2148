/*
 * Turns an untyped upstream flow into SetClickedTag mutations by collecting it through
 * ClickedTagCollector.
 */
package com.selvivex.ui.mysite

import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetClickedTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickedTagFlow(private val upstream: Flow<Any?>) : Flow<SetClickedTag> {
    override suspend fun collect(collector: FlowCollector<SetClickedTag>) {
        // Each collect call starts a new upstream collection.
        upstream.collect(ClickedTagCollector(collector))
    }
}
