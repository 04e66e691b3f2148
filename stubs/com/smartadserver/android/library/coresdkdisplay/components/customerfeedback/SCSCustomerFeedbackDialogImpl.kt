package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import android.app.AlertDialog
import android.content.Context

/** Stand-in for the Smart AdServer SDK (not served by any registry): the dialog in which the user picks the reason of an ad feedback. */
internal class SCSCustomerFeedbackDialogImpl(
    private val context: Context,
    private val reasons: List<CustomerFeedbackReason>,
    private val frameworkVersion: String,
) : CustomerFeedbackDialog {

    private var listener: CustomerFeedbackDialog.ReasonSelectionListener? = null

    override fun setSelectionListener(listener: CustomerFeedbackDialog.ReasonSelectionListener) {
        this.listener = listener
    }

    override fun show() {
        AlertDialog.Builder(context)
            .setItems(reasons.map { it.message }.toTypedArray()) { _, which -> listener?.onReasonSelected(reasons[which]) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onReasonSelected(null) }
            .setOnCancelListener { listener?.onReasonSelected(null) }
            .show()
    }
}
