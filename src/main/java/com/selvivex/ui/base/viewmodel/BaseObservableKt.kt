package com.selvivex.ui.base.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

/**
 * The callback bookkeeping behind IBaseObservable's default members, kept in the implementer's
 * mCallbacks, which is created on the first added callback.
 */
object BaseObservableKt {

    fun addOnPropertyChangedCallback(observable: IBaseObservable, callback: Observable.OnPropertyChangedCallback) {
        synchronized(observable) {
            val callbacks = observable.mCallbacks ?: PropertyChangeRegistry().also { observable.mCallbacks = it }
            callbacks.add(callback)
        }
    }

    fun removeOnPropertyChangedCallback(observable: IBaseObservable, callback: Observable.OnPropertyChangedCallback) {
        synchronized(observable) {
            observable.mCallbacks?.remove(callback)
        }
    }

    /** Notifies all listeners that every property of [observable] may have changed (field id 0). */
    fun notifyChange(observable: IBaseObservable) {
        synchronized(observable) { observable.mCallbacks }?.notifyCallbacks(observable, 0, null)
    }

    fun notifyPropertyChanged(observable: IBaseObservable, fieldId: Int) {
        synchronized(observable) { observable.mCallbacks }?.notifyCallbacks(observable, fieldId, null)
    }
}
