/*
 * Fetches the e-paper issues for a region and an optional date, then writes the response into view
 * model state as a series of mutations, with loading turned on first and off last.
 */
package com.selvivex.ui.epaper.current

import com.selvivex.data.model.epaper.EpaperRegion
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Mutation
import com.selvivex.util.toDate
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun FlowCollector<Mutation>.loadDataFlow(
    date: Date?,
    model: CurrentIssueViewModel,
    region: EpaperRegion
) {
    emit(Mutation.SetLoading(true))
    val issuesResult =
        model.patronApi.getEPaperIssues(
            region.regionName,
            date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
        )
    if (issuesResult.isSuccess) {
        val data = issuesResult.getOrThrow()
        data.requestDate.toDate()?.let { dateData ->
            emit(Mutation.SetResponseDate(dateData))
            // The selected date is moved to the server's request date only if the user had already
            // picked a date.
            if (model.currentState.selectedDate != null) emit(Mutation.SetSelectedDate(dateData))
        }
        emit(Mutation.SetOewa(data.oewaPath))
        emit(Mutation.SetError(null))
        emit(
            Mutation.SetCurrentIssues(
                data.topSection?.toSingleIssueList() ?: emptyList()
            )
        )
        emit(
            Mutation.SetSections(
                data.sections
                    ?.filter { section -> section.issues.isNotEmpty() }
                    ?: emptyList()
            )
        )
    }

    // On failure, no issues or sections are emitted, so the previous ones stay in state and only
    // the error is set.
    issuesResult.exceptionOrNull()?.let { error ->
        emit(Mutation.SetError(error))
    }
    emit(Mutation.SetLoading(false))
}
