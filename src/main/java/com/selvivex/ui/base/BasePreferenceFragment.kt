package com.selvivex.ui.base

import android.content.Context

import androidx.preference.PreferenceFragmentCompat

/**
 * Base class for preference screens.
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat() {
    /**
     * This only forwards to PreferenceFragmentCompat and adds no behaviour.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
