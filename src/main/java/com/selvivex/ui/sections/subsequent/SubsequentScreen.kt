/*
 * Exposes the subsequent-section layout resource id as a top-level constant.
 */
package com.selvivex.ui.sections.subsequent

import com.selvivex.R

const val layout = R.layout.section_subsequent
