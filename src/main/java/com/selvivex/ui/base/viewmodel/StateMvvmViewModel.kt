/*
 * Contract for view models that expose a state S on top of MvvmViewModel and redeclare the
 * data-binding callback methods.
 */
package com.selvivex.ui.base.viewmodel

import androidx.databinding.Observable
import com.selvivex.ui.base.view.MvvmView

interface StateMvvmViewModel<V : MvvmView, S : BaseState> : MvvmViewModel<V> {

    val state: S

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
}
