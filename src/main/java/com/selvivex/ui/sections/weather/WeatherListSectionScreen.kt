/*
 * Exposes the weather list section's layout resource id as a top-level constant.
 */
package com.selvivex.ui.sections.weather

import com.selvivex.R

const val layout = R.layout.section_weather_list
