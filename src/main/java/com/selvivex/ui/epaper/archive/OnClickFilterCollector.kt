/*
 * Passes only TagItemAction.OnClick values on to the wrapped collector; every other value is
 * dropped without error.
 */
package com.selvivex.ui.epaper.archive

import com.selvivex.ui.sections.manager.TagItemAction
import kotlinx.coroutines.flow.FlowCollector

class OnClickFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TagItemAction.OnClick)
            collector.emit(value)
    }
}
