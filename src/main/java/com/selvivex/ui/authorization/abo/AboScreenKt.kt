/*
 * Holds the abo fragment layout resource as a file-private constant.
 */
@file:JvmName("AboScreenKt")

package com.selvivex.ui.authorization.abo

import androidx.annotation.LayoutRes
import com.selvivex.R

@LayoutRes private const val layout = R.layout.fragment_auth_abo
