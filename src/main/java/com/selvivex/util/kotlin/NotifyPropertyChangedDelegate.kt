/*
 * Property delegate for IBaseObservable owners that stores a value and notifies propertyId
 * whenever the value changes.
 */
package com.selvivex.util.kotlin

import com.selvivex.ui.base.viewmodel.IBaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class NotifyPropertyChangedDelegate<T>(
    var value: T,
    val propertyId: Int
) : ReadWriteProperty<IBaseObservable, T> {

    override fun getValue(thisRef: IBaseObservable, property: KProperty<*>) = value

    override fun setValue(thisRef: IBaseObservable, property: KProperty<*>, value: T) {
        // Uses referential inequality, so an equal but distinct instance still counts as a change
        // and triggers a notification.
        if (this.value !== value) {
            this.value = value
            thisRef.notifyPropertyChanged(propertyId)
        }
    }
}
