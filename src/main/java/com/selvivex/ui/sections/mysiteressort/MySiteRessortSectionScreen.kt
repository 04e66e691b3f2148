/*
 * Keeps the section's layout resource id as a top-level constant.
 */
package com.selvivex.ui.sections.mysiteressort

import com.selvivex.R

const val layout = R.layout.section_my_site_ressort
