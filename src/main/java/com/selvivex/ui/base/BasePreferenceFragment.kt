/*
 * Base for preference screens that adds a lateinit objectWatcher field to
 * PreferenceFragmentCompat.
 */
package com.selvivex.ui.base

import android.content.Context

import androidx.preference.PreferenceFragmentCompat

import leakcanary.ObjectWatcher

/**
 * Base class for preference screens.
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat() {
    lateinit var objectWatcher: ObjectWatcher

    /**
     * Only calls through to super.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
