/*
 * Holds the layout resource id that WeatherFragment inflates and binds.
 */
package com.selvivex.ui.weather

import androidx.annotation.LayoutRes

import com.selvivex.R

@LayoutRes
internal const val layout = R.layout.fragment_weather
