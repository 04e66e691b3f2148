/*
 * Lifecycle contract for a data-binding observable view model: the view is attached with optional
 * saved state, state is saved on demand, and the view is detached.
 */
package com.selvivex.ui.base.viewmodel

import android.os.Bundle

import androidx.databinding.Observable

import com.selvivex.ui.base.view.MvvmView

interface MvvmViewModel<V : MvvmView> : Observable {
    fun attachView(mvvmView: V, savedInstanceState: Bundle?)
    fun saveInstanceState(outState: Bundle?)
    fun detachView()
}
