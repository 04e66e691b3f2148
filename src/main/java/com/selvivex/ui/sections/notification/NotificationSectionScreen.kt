/*
 * Names the layout resource inflated for notification section rows.
 */
package com.selvivex.ui.sections.notification

import com.selvivex.R

const val layout = R.layout.section_notification
