/*
 * Abstract validator for a state type S. Subclasses implement validateState and throw
 * ValidationException when the state is invalid. The helper checks return a Boolean and push the
 * error message into an optional field or setter, or null to clear it. validate and validateSingle
 * wrap validateState in Rx types, so validation runs only when they are subscribed.
 */
package com.selvivex.ui.base.validation

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.databinding.PropertyChangeRegistry
import com.selvivex.ui.base.viewmodel.IBaseObservable
import io.reactivex.Completable
import io.reactivex.Single

abstract class BaseValidator<S> : IBaseObservable {

    override var mCallbacks: PropertyChangeRegistry? = null

    @Throws(ValidationException::class)
    abstract fun validateState(state: S)

    fun validateNotNull(toBeValidated: Any) =
        validateNotNull(null, toBeValidated, null)

    fun validateStringNotEmpty(toBeValidated: String) =
        validateStringNotEmpty(null, toBeValidated, null)

    fun validateNotNull(
        errorField: ObservableField<String?>?,
        toBeValidated: Any?,
        errorMessage: String?
    ): Boolean =
        if (toBeValidated == null) {
            // A null errorField skips the message, but the result is still false.
            errorField?.set(errorMessage)
            false
        } else {
            errorField?.set(null)
            true
        }

    fun validateStringNotEmpty(
        setErrorField: ((String?) -> Unit)?,
        toBeValidated: String?,
        errorMessage: String?
    ): Boolean =
        if (TextUtils.isEmpty(toBeValidated)) {
            setErrorField?.invoke(errorMessage)
            false
        } else {
            true.also { setErrorField?.invoke(null) }
        }

    fun validateNoWhitespace(
        setErrorField: ((String?) -> Unit)?,
        toBeValidated: String,
        errorMessage: String?
    ) = when {
        // Only the space character is checked; tabs and newlines pass.
        toBeValidated.contains(" ") -> {
            setErrorField?.invoke(errorMessage)
            false
        }
        else -> {
            // Passing null clears any error shown earlier through the same setter.
            true.also { setErrorField?.invoke(null) }
        }
    }

    /**
     * An exception thrown by validateState reaches subscribers as onError of the Completable.
     */
    open fun validate(state: S) = Completable.fromAction { validateState(state) }

    /**
     * Every error maps to false, not only ValidationException, so no error signal reaches the
     * subscriber.
     */
    fun validateSingle(state: S) = Single.fromCallable {
        validateState(state)
        true
    }.onErrorReturnItem(false)
}
