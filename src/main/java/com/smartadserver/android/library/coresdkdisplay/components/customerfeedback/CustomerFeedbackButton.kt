/*
 * Abstracts the clickable view that opens the customer feedback flow.
 */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import android.view.View

interface CustomerFeedbackButton {
    val view: View
    fun setClickListener(clickListener: View.OnClickListener)
}
