/*
 * Names the layout resource inflated for ressort article rows.
 */
package com.selvivex.ui.sections.ressort.item

import com.selvivex.R

const val layout = R.layout.section_ressort_item
