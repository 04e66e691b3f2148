/*
 * Describes a dialog that can be shown and that reports the chosen feedback reason, or null, to a
 * listener.
 */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

interface CustomerFeedbackDialog {
    fun show()
    fun setSelectionListener(listener: ReasonSelectionListener)

    fun interface ReasonSelectionListener {
        fun onReasonSelected(selectedReason: CustomerFeedbackReason?)
    }
}
