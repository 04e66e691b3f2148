/*
 * Checks a registration form state, writes an error message into the state for each failing field,
 * and throws ValidationException if any check failed. The four text fields are first checked for
 * emptiness, and e-mail and user name format checks run only when all four are filled. The
 * password and its confirmation are checked separately and compared only if every earlier check
 * passed. The terms flag is checked last and reported as a toast, not as a field error.
 */
package com.selvivex.ui.authorization.register

import android.content.Context
import android.widget.Toast

import com.selvivex.R
import com.selvivex.injection.qualifier.ApplicationContext
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.validation.BaseValidator
import com.selvivex.ui.base.validation.ValidationException

import java.util.regex.Pattern

@PerFragment
class RegisterValidator constructor(
    @ApplicationContext private val context: Context) :
    BaseValidator<RegisterState>() {
    private val EMAIL_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+")

    override fun validateState(state: RegisterState) {
        var result = true
        // Because `&& result` comes after the call, every field check still runs and sets its own
        // error after an earlier failure.
        result = validateStringNotEmpty({ state.firstNameError = it }, state.firstName, context.getString(R.string.register_field_error)) && result
        result = validateStringNotEmpty({ state.lastNameError = it }, state.lastName, context.getString(R.string.register_field_error)) && result
        result = validateStringNotEmpty({ state.userNameError = it }, state.userName, context.getString(R.string.register_field_error)) && result
        result = validateStringNotEmpty({ state.eMailError = it }, state.eMail, context.getString(R.string.register_field_error)) && result

        // If any required field is empty, the format checks are skipped entirely.
        if (result && !EMAIL_PATTERN.matcher(state.eMail).matches()) {
            state.eMailError = context.getString(R.string.register_invalid_email)
            result = false
        } else if (result && !validateNoWhitespace({ state.eMailError = it }, state.eMail, context.getString(R.string.register_contains_whitespace))) {
            result = false
        }
        if (result && !validateNoWhitespace({ state.userNameError = it }, state.userName, context.getString(R.string.register_contains_whitespace))) {
            result = false
        }

        if (validateStringNotEmpty({ state.passwordError = it }, state.password, context.getString(R.string.register_field_error))) {

            // The range is inclusive, so 8 characters pass and 7 fail.
            if (state.password.length !in 8..2048) {
                state.passwordError = context.getString(R.string.register_invalid_password_length)
                result = false
            } else if (!validateNoWhitespace({ state.passwordError = it }, state.password, context.getString(R.string.register_contains_whitespace))) {
                result = false
            }
        } else {
            result = false
        }

        // `||` short-circuits, so the whitespace check runs only on a non-empty confirmation.
        if (!validateStringNotEmpty({ state.passwordCheckError = it }, state.passwordCheck, context.getString(R.string.register_field_error)) ||
            !validateNoWhitespace({ state.passwordCheckError = it }, state.passwordCheck, context.getString(R.string.register_contains_whitespace))) {
            result = false
        }

        // Compared only once everything else is valid, so the mismatch error never covers another
        // error.
        if (result && state.password != state.passwordCheck) {
            state.passwordCheckError = context.getString(R.string.register_invalid_password_match)
            result = false
        }

        if (result) {
            result = validateBooleanAndShowToast(state.agb, context.getString(R.string.register_invalid_agb))
        }

        if (!result) {
            throw ValidationException()
        }
    }

    /**
     * Returns the condition unchanged and shows a short toast only when it is false.
     */
    private fun validateBooleanAndShowToast(condition: Boolean, errorMessage: String): Boolean {
        return if (!condition) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            false
        } else {
            true
        }

    }
}
