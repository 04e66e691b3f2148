/*
 * View model that meets the data-binding and MVVM contracts without doing any work. Its lifecycle
 * methods are empty, and it keeps only the observable callback registry.
 */
package com.selvivex.ui.base.viewmodel

import android.os.Bundle

import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

class NoOpViewModel : ViewModel(), IBaseObservable, MvvmViewModel<NoOpMvvmView> {
    override var mCallbacks: PropertyChangeRegistry? = null

    override fun attachView(mvvmView: NoOpMvvmView, savedInstanceState: Bundle?) {}
    override fun saveInstanceState(outState: Bundle?) {}
    override fun detachView() {}
}
