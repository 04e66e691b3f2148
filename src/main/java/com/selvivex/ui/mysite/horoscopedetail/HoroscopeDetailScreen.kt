/*
 * Names the layout resource the detail activity binds as its content view.
 */
package com.selvivex.ui.mysite.horoscopedetail

import com.selvivex.R

const val layout = R.layout.activity_horoscope_detail
