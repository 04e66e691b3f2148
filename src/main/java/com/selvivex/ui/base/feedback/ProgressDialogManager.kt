/*
 * Contract for showing a progress dialog from plain strings or string resource ids, all optional,
 * and for hiding it again.
 */
package com.selvivex.ui.base.feedback

import androidx.annotation.StringRes

interface ProgressDialogManager {
    fun show(title: String? = null, message: String? = null, cancelable: Boolean = false)
    fun show(@StringRes titleRes: Int? = null, @StringRes messageRes: Int? = null, cancelable: Boolean = false)
    fun hide()
}
