/*
 * Opens a date picker on the view model's selected date and dispatches the chosen day as a
 * SetSelectedDate action.
 */
package com.selvivex.ui.epaper.current

import android.app.DatePickerDialog
import java.util.Calendar

internal fun CurrentIssueFragment.showDatePicker() {
  val calendar: Calendar = Calendar.getInstance()

  // A null selectedDate opens the picker on today.
  val selectedDate = viewModel.currentState.selectedDate
  selectedDate?.let { calendar.time = it }

  DatePickerDialog(
    requireContext(),
    { _, year, monthOfYear, dayOfMonth ->
      val cal = Calendar.getInstance()
      // Only the date fields change, so the time of day stays at the current time; months are
      // zero-based in both the picker and Calendar.
      cal.set(year, monthOfYear, dayOfMonth)
      viewModel.dispatch(
        CurrentIssueViewModel.Action.SetSelectedDate(cal.time)
      )
    },
    calendar[Calendar.YEAR],
    calendar[Calendar.MONTH],
    calendar[Calendar.DAY_OF_MONTH]
  ).show()
}
