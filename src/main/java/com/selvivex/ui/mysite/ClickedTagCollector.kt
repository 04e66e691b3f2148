/*
 * Wraps each untyped upstream value in a SetClickedTag mutation and passes it downstream.
 */
package com.selvivex.ui.mysite

import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetClickedTag
import kotlinx.coroutines.flow.FlowCollector

internal class ClickedTagCollector(private val collector: FlowCollector<SetClickedTag>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a String throws here.
        collector.emit(SetClickedTag(value as String))
    }
}
