/*
 * Carries the single isOnboarding navigation flag for the sort screen, converting it to and from a
 * Bundle or SavedStateHandle under the same "isOnboarding" key, with false wherever that key is
 * absent.
 */
package com.selvivex.ui.personalization.sort

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OnboardingSortFragmentArgs(
    val isOnboarding: Boolean = false
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("isOnboarding", isOnboarding)
    }
    fun toSavedStateHandle() = SavedStateHandle().apply {
        this["isOnboarding"] = isOnboarding
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingSortFragmentArgs {
            bundle.classLoader = OnboardingSortFragmentArgs::class.java.classLoader
            val __isOnboarding : Boolean
            // An absent key yields false, matching the constructor default, so an empty bundle
            // gives isOnboarding = false.
            if (bundle.containsKey("isOnboarding")) {
                __isOnboarding = bundle.getBoolean("isOnboarding")
            } else {
                __isOnboarding = false
            }
            return OnboardingSortFragmentArgs(__isOnboarding)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingSortFragmentArgs {
            val __isOnboarding : Boolean?
            if (savedStateHandle.contains("isOnboarding")) {
                __isOnboarding = savedStateHandle["isOnboarding"]
                // A key that is present but holds null throws instead of falling back to false;
                // only a missing key gets the default.
                if (__isOnboarding == null) {
                    throw IllegalArgumentException("Argument \"isOnboarding\" of type boolean does not support null values")
                }
            } else {
                __isOnboarding = false
            }
            return OnboardingSortFragmentArgs(__isOnboarding)
        }
    }
}
