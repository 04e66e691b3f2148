/*
 * Exposes the horoscope detail item layout resource as a static Java field.
 */
package com.selvivex.ui.mysite.horoscopedetail.recyclerview

import androidx.annotation.LayoutRes

import com.selvivex.R

@JvmField @LayoutRes val layout = R.layout.view_horoscope_detail
