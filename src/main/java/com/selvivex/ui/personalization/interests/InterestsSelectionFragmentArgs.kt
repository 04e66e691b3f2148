/*
 * Carries a single navigation argument, isOnboarding, and converts it to and from a Bundle or a
 * SavedStateHandle under the same key, so a value written by toBundle or toSavedStateHandle is
 * read back unchanged by the matching factory. Both readers fall back to false when the key is
 * absent, matching the constructor default.
 */
package com.selvivex.ui.personalization.interests

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

data class InterestsSelectionFragmentArgs(
    val isOnboarding: Boolean = false
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isOnboarding", this.isOnboarding)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): InterestsSelectionFragmentArgs {
            bundle.setClassLoader(InterestsSelectionFragmentArgs::class.java.classLoader)
            val __isOnboarding : Boolean
            // Only absence needs checking here, because getBoolean reads a primitive and cannot
            // yield null.
            if (bundle.containsKey("isOnboarding")) {
                __isOnboarding = bundle.getBoolean("isOnboarding")
            } else {
                __isOnboarding = false
            }
            return InterestsSelectionFragmentArgs(__isOnboarding)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            InterestsSelectionFragmentArgs {
            val __isOnboarding : Boolean?
            if (savedStateHandle.contains("isOnboarding")) {
                __isOnboarding = savedStateHandle.get<Boolean?>("isOnboarding")
                // A present key holding null is rejected with IllegalArgumentException rather than
                // defaulted, since the property is a non-null Boolean.
                if (__isOnboarding == null) {
                    throw IllegalArgumentException("Argument \"isOnboarding\" of type boolean does not support null values")
                }
            } else {
                __isOnboarding = false
            }
            return InterestsSelectionFragmentArgs(__isOnboarding)
        }
    }
}
