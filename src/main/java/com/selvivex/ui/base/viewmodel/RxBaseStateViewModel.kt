/*
 * Adds a CompositeDisposable, which detachView clears after the view is dropped. This disposes the
 * current subscriptions but leaves the container usable after the next attach.
 */
package com.selvivex.ui.base.viewmodel

import androidx.databinding.PropertyChangeRegistry
import com.selvivex.ui.base.view.MvvmView
import io.reactivex.disposables.CompositeDisposable

abstract class RxBaseStateViewModel<T : MvvmView, S : BaseState> :
    BaseStateViewModel<T, S>() {

    override var mCallbacks: PropertyChangeRegistry? = null

    val compositeDisposable = CompositeDisposable()

    override fun detachView() {
        super.detachView()
        compositeDisposable.clear()
    }
}
