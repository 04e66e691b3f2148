package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectMutatorContext
import kotlinx.coroutines.flow.FlowCollector

internal class DatePickerRequest(
    private val controller: EffectMutatorContext<IssueArchiveViewModel.Action, IssueArchiveViewModel.State, IssueArchiveViewModel.Effect>
) {
    suspend operator fun invoke(
        collector: FlowCollector<IssueArchiveViewModel.Mutation>
    ) {
        // No mutation is emitted; the date picker effect carries fromDate and toDate read from
        // controller.currentState.
        controller.emitEffect(
            IssueArchiveViewModel.Effect.ShowDatePicker(
                controller.currentState.fromDate,
                controller.currentState.toDate
            )
        )
    }
}
