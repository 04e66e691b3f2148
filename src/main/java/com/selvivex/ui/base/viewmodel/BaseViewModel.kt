/*
 * Base view model that keeps a reference to its attached view. It is observable for data binding
 * through IBaseObservable, whose callback registry it stores. attachView sets the view and passes
 * any saved bundle to restoreInstanceState. detachView clears the reference, after which
 * checkViewAttached throws MvvmViewNotAttachedException.
 */
package com.selvivex.ui.base.viewmodel

import android.os.Bundle

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

import com.selvivex.ui.base.MvvmViewNotAttachedException
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.tracking.Tracker

@Suppress("UseLateinit")
abstract class BaseViewModel<V : MvvmView> : ViewModel(), IBaseObservable, MvvmViewModel<V> {

    /**
     * Marked transient so that the callback registry is left out of serialization.
     */
    @Transient
    override var mCallbacks: PropertyChangeRegistry? = null

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: Tracker
    var view: V? = null
        private set

    override fun attachView(mvvmView: V, savedInstanceState: Bundle?) {
        view = mvvmView
        savedInstanceState?.run {
            restoreInstanceState(this)
        }
    }

    open fun restoreInstanceState(savedInstanceState: Bundle) {}

    override fun saveInstanceState(outState: Bundle?) {}

    fun isViewAttached(): Boolean = view != null

    fun checkViewAttached() {
        if (!isViewAttached()) throw MvvmViewNotAttachedException()
    }

    override fun detachView() {
        view = null
    }

    // Declared here so that subclasses whose Mvvm interfaces redeclare these members take this
    // class's implementation.
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) =
        super<IBaseObservable>.addOnPropertyChangedCallback(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) =
        super<IBaseObservable>.removeOnPropertyChangedCallback(callback)
}
