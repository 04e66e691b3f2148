// Stand-in for com.whiteelephant.monthpicker.MonthPickerDialog (month-and-year picker library, not
// served by any registry). Written from the e-paper archive's call site: a Builder taking the
// activity, a (month, year) listener and the start year and month; build().show() opens a dialog
// with a month and a year wheel, and OK hands the picked month (0-based) and year to the listener.
package com.whiteelephant.monthpicker

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar

class MonthPickerDialog private constructor(private val dialog: AlertDialog) {

    fun interface OnDateSetListener {
        fun onDateSet(selectedMonth: Int, selectedYear: Int)
    }

    fun show() = dialog.show()

    class Builder(
        private val activity: Activity,
        private val listener: OnDateSetListener,
        private val selectedYear: Int,
        private val selectedMonth: Int,
    ) {
        private val minYear = 1900
        private val maxYear = Calendar.getInstance().get(Calendar.YEAR)

        fun build(): MonthPickerDialog {
            val months = NumberPicker(activity).apply {
                minValue = 0
                maxValue = 11
                displayedValues = DateFormatSymbols.getInstance().months.copyOfRange(0, 12)
                value = selectedMonth.coerceIn(0, 11)
            }
            val years = NumberPicker(activity).apply {
                minValue = minOf(minYear, selectedYear)
                maxValue = maxOf(maxYear, selectedYear)
                value = selectedYear
            }
            val layout = LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                addView(months)
                addView(years)
            }
            val dialog = AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(android.R.string.ok) { _, _ -> listener.onDateSet(months.value, years.value) }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            return MonthPickerDialog(dialog)
        }
    }
}
