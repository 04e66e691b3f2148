/*
 * Holds the auth activity layout resource as a public top-level constant.
 */
@file:JvmName("AuthScreenKt")

package com.selvivex.ui.authorization

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes const val layout = R.layout.activity_auth
