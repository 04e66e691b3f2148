/*
 * Shows at most one blocking ProgressDialog for the activity at a time. Both show overloads go
 * through showInternal, which calls hide() before building a new dialog. hide clears the
 * reference, so calling it again does nothing.
 */
package com.selvivex.ui.base.feedback

import android.app.Activity
import android.app.ProgressDialog

class ActivityProgressDialogManager(val activity: Activity) : ProgressDialogManager {
    /**
     * The dialog currently on screen, or null when none is shown.
     */
    private var progessBar: ProgressDialog? = null

    override fun show(title: String?, message: String?, cancelable: Boolean) {
        showInternal(title, message, cancelable)
    }

    override fun show(titleRes: Int?, messageRes: Int?, cancelable: Boolean) {
        showInternal(
            titleRes?.let { activity.getString(it) },
            messageRes?.let { activity.getString(it) },
            cancelable
        )
    }

    private fun showInternal(title: CharSequence?, message: CharSequence?, cancelable: Boolean) {
        hide()
        progessBar = ProgressDialog(activity).apply {
            title?.let { setTitle(it) }
            message?.let { setMessage(it) }
            setCancelable(cancelable)
            show()
        }
    }

    override fun hide() {
        progessBar?.dismiss()
        progessBar = null
    }
}
