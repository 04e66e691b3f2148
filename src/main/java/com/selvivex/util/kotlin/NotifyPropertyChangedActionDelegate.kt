/*
 * Extends the notifying delegate to run an extra callback after each change has been notified.
 */
package com.selvivex.util.kotlin

import com.selvivex.ui.base.viewmodel.IBaseObservable
import kotlin.reflect.KProperty

class NotifyPropertyChangedActionDelegate<T>(
    value: T,
    propertyId: Int,
    private val action: () -> Unit
) : NotifyPropertyChangedDelegate<T>(value, propertyId) {

    override fun setValue(thisRef: IBaseObservable, property: KProperty<*>, value: T) {
        // Same identity test as the parent, so action runs only when the notification was sent.
        if (this.value !== value) {
            super.setValue(thisRef, property, value)
            action()
        }
    }
}
