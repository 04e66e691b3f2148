package com.selvivex.ui.base.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

/**
 * Interface IBaseObservable : default imps for [addOnPropertyChangedCallback], [removeOnPropertyChangedCallback]
 * , [notifyChange] and [notifyPropertyChanged]
 * See [BaseObservableKt.kt]
 *
 * @see Observable
 * @see OnPropertyChangedCallback
 * @see #notifyChange()
 * @see #notifyPropertyChanged(int)
 */
interface IBaseObservable : Observable {

    /**
     * Interfaces cannot hold state, so each implementer supplies this storage for the
     * BaseObservableKt helpers; it is nullable, so an implementer may start it as null.
     */
    var mCallbacks: PropertyChangeRegistry?

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) =
            BaseObservableKt.addOnPropertyChangedCallback(this, callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) =
            BaseObservableKt.removeOnPropertyChangedCallback(this, callback)

    /**
     * The caller's fieldId is passed on unchanged, together with this instance.
     */
    fun notifyPropertyChanged(fieldId: Int) =
            BaseObservableKt.notifyPropertyChanged(this, fieldId)

    fun notifyChange() =
            BaseObservableKt.notifyChange(this)

}
