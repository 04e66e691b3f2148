/*
 * Carries the single boolean argument isOnboarding between a typed value and either a Bundle or a
 * SavedStateHandle. toBundle and fromBundle form one matching pair, and toSavedStateHandle and
 * fromSavedStateHandle form the other, both using the "isOnboarding" key.
 */
package com.selvivex.ui.personalization.region

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegionSelectionFragmentArgs(
    val isOnboarding: Boolean = false
) : NavArgs {
  /**
   * The key is always written, so fromBundle on this result reads the stored value instead of
   * falling back to the default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isOnboarding", this.isOnboarding)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isOnboarding", this.isOnboarding)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegionSelectionFragmentArgs {
      bundle.classLoader = RegionSelectionFragmentArgs::class.java.classLoader
      val __isOnboarding : Boolean
      // A missing key falls back to false, which matches the constructor default.
      if (bundle.containsKey("isOnboarding")) {
        __isOnboarding = bundle.getBoolean("isOnboarding")
      } else {
        __isOnboarding = false
      }
      return RegionSelectionFragmentArgs(__isOnboarding)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegionSelectionFragmentArgs {
      val __isOnboarding : Boolean?
      if (savedStateHandle.contains("isOnboarding")) {
        __isOnboarding = savedStateHandle["isOnboarding"]
        // In a SavedStateHandle the key can be present with a null value, and that case throws
        // instead of defaulting.
        if (__isOnboarding == null) {
          throw IllegalArgumentException("Argument \"isOnboarding\" of type boolean does not support null values")
        }
      } else {
        __isOnboarding = false
      }
      return RegionSelectionFragmentArgs(__isOnboarding)
    }
  }
}
