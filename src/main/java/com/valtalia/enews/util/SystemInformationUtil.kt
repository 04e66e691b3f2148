/*
 * Collects the Android release, the current screen orientation and a timestamp into an
 * EnvironmentInformation record. The orientation is reduced to one of two labels.
 */
package com.valtalia.enews.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.valtalia.enews.events.EnvironmentInformation

object SystemInformationUtil {
  @JvmStatic
  fun getEnvironmentInformation(context: Context): EnvironmentInformation {
      val androidVersion = "Android ${Build.VERSION.RELEASE}"
      // Missing resources or configuration fall back to portrait.
      val orientation = context.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
      val orientationAsString = getOrientationAsString(orientation)
      val timeStamp = TimeUtil.getCurrentTimeStamp()
      return EnvironmentInformation(androidVersion, orientationAsString, timeStamp)
  }

  private fun getOrientationAsString(orientation: Int): String {
    // Every value other than landscape, including an undefined orientation, is reported as
    // PORTRAIT.
    return if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      "LANDSCAPE"
    } else {
      "PORTRAIT"
    }
  }
}
