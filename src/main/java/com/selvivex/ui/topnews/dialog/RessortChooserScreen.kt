/*
 * Exposes the chooser dialog's layout resource id as a static field for Java callers.
 */
package com.selvivex.ui.topnews.dialog

import com.selvivex.R

@JvmField
val layout = R.layout.dialog_ressorts
