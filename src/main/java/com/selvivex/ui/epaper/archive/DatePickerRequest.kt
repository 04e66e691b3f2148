package com.selvivex.ui.epaper.archive

import at.florianschuster.control.g_2
import kotlinx.coroutines.flow.FlowCollector

internal class DatePickerRequest(
    private val controller: g_2<IssueArchiveViewModel.Action, IssueArchiveViewModel.State, IssueArchiveViewModel.Effect>
) {
    suspend operator fun invoke(
        collector: FlowCollector<IssueArchiveViewModel.Mutation>
    ) {
        // No mutation is emitted; the date picker effect carries fromDate and toDate read from
        // controller.b().
        controller.a(
            IssueArchiveViewModel.Effect.ShowDatePicker(
                controller.b().fromDate,
                controller.b().toDate
            )
        )
    }
}
