/*
 * Exposes the love-is section's layout resource id as a top-level constant.
 */
package com.selvivex.ui.sections.loveis

import com.selvivex.R

const val layout = R.layout.section_love_is
