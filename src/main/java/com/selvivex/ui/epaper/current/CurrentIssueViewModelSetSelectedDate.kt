/*
 * Applies a user-chosen date by tracking it with the current region, storing it, and stamping the
 * moment it was chosen.
 */
package com.selvivex.ui.epaper.current

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Action
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Effect
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Mutation
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.State
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal suspend fun FlowCollector<Mutation>.setSelectedDate(action: Action, model: CurrentIssueViewModel, controller: EffectMutatorContext<Action, State, Effect>) {
    // A null date returns without tracking or mutations, and any action other than SetSelectedDate
    // throws ClassCastException.
    val selectedDate = (action as Action.SetSelectedDate).date ?: return
    model.trackSelectedDate(selectedDate, controller.currentState.selectedRegion)
    emit(Mutation.SetSelectedDate(selectedDate))
    // The timestamp uses the Europe/Vienna zone whatever the device's zone is.
    emit(Mutation.SetUserSetDateTimeStamp(ZonedDateTime.now(ZoneId.of("Europe/Vienna"))))
}
