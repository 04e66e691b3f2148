package com.selvivex.ui.sections.ressort.title

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

// Unwraps ContextWrappers until an Activity is found
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.getActivity()
    else -> null
}
