/*
 * Exposes the lead section's layout resource id as a top-level constant.
 */
package com.selvivex.ui.sections.lead

import com.selvivex.R

const val layout = R.layout.section_lead
