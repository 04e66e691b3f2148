/*
 * Handles one upstream region value: records it as selected on the view model, then forwards each
 * item of the flow that loadData builds for that region and the state's selected date.
 */
package com.selvivex.ui.epaper.current

import at.florianschuster.control.EffectEmitter
import com.selvivex.data.model.epaper.EpaperRegion
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * flatMapLatest body for a region: tracks the selected region and emits the data loaded for it.
 */
class CurrentIssueRegionFlatMap(
    private val model: CurrentIssueViewModel,
    private val effectController: EffectEmitter<
            CurrentIssueViewModel.Effect,
            >,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, region: Any?) {
        // Any value that is not an EpaperRegion, null included, throws ClassCastException before
        // tracking happens.
        region as EpaperRegion
        model.trackRegionSelected(region)
        val inner = model.loadData(
            effectController,
            model.currentState.selectedDate,
            region,
        )
        collector.emitAll(inner)
    }
}
