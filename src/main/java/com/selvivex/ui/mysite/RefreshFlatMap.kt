/*
 * Flat-maps a value into the view model's refresh flow.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RefreshFlatMap(
    private val model: MySiteViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, value: Any) {
        // The value must be a Boolean, or the cast throws; every item of the refresh flow goes to
        // the collector.
        collector.emitAll(model.refresh(value as Boolean))
    }
}
