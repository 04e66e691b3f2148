package compat

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/**
 * Sets how a window lays out around the display cutout (API 28+), e.g. 1 = short edges.
 */
object DisplayCutoutHelper {
    @RequiresApi(Build.VERSION_CODES.P)
    fun setLayoutInDisplayCutoutMode(attributes: WindowManager.LayoutParams, mode: Int) {
        attributes.layoutInDisplayCutoutMode = mode
    }
}
