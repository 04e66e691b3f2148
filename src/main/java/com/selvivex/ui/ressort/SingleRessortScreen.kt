/*
 * Layout resource that SingleRessortActivity binds through setAndBindContentView.
 */
package com.selvivex.ui.ressort

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes
const val layout = R.layout.activity_single_ressort
