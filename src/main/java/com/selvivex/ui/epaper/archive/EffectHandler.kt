/*
 * Turns each view model effect into a reaction on the screen: starting the composer, opening an
 * issue, showing a month picker, showing a snackbar or redrawing the issue list.
 */
package com.selvivex.ui.epaper.archive

import com.google.android.material.snackbar.Snackbar
import com.selvivex.ui.epaper.EpaperUtils
import com.whiteelephant.monthpicker.MonthPickerDialog
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR

internal class EffectHandler(private val screen: IssueArchiveScreen) {
  fun handle(effect: IssueArchiveViewModel.Effect) {
    when (effect) {
      is IssueArchiveViewModel.Effect.RequestAccess          -> screen.startComposer(effect.readerUrl)
      is IssueArchiveViewModel.Effect.OpenIssue              -> EpaperUtils.openIssue(effect.issue, screen.requireActivity())
      is IssueArchiveViewModel.Effect.ShowDatePicker         -> {
        // The picker opens on the month and year of fromDate, and the callback below changes this
        // same calendar instance.
        val cal = Calendar.getInstance().apply { time = effect.fromDate }
        MonthPickerDialog.Builder(
          screen.requireActivity(),
          { month, year ->
            cal.apply {
              set(MONTH, month)
              set(YEAR, year)
            }
            // Both dates come from one calendar, set to the first day of the picked month and then
            // to its last, so the order of these arguments matters; the time of day stays as it
            // was in fromDate.
            screen.viewModel.dispatch(
              IssueArchiveViewModel.Action.SetSelectedDate(
                cal.apply { set(DAY_OF_MONTH, getActualMinimum(DAY_OF_MONTH)) }.time,
                cal.apply { set(DAY_OF_MONTH, getActualMaximum(DAY_OF_MONTH)) }.time
              )
            )
          },
          cal[YEAR],
          cal[MONTH]
        ).build().show()
      }
      is IssueArchiveViewModel.Effect.ShowInfo               -> Snackbar.make(screen.binding.root, effect.info, Snackbar.LENGTH_LONG)
        .show()
      // Every row is rebound so that each item can redraw its download status.
      IssueArchiveViewModel.Effect.RefreshDownloadState      -> screen.allIssuesAdapter.notifyDataSetChanged()
    }
  }
}
