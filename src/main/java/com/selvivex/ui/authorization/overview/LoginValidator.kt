/*
 * Checks that a LoginState has a non-empty username and password. It shows at most one toast per
 * call, for the first empty field, and throws ValidationException if either field is empty.
 */
package com.selvivex.ui.authorization.overview

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.selvivex.R
import com.selvivex.injection.qualifier.ApplicationContext
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.validation.BaseValidator
import com.selvivex.ui.base.validation.ValidationException

@PerFragment
class LoginValidator(
    @ApplicationContext private val context: Context
) : BaseValidator<LoginState>() {

    /**
     * Reset at the start of every validateState call, so the one-toast limit applies per
     * validation.
     */
    var hasShownAToast = false

    private fun validateStringNotEmptyShowToast(str: String?, @StringRes msgRes: Int): Boolean {
        // Both null and "" count as empty, but a value of only spaces passes.
        return if (str.isNullOrEmpty()) {
            if (!hasShownAToast) {
                Toast.makeText(context, msgRes, Toast.LENGTH_SHORT).show()
                hasShownAToast = true
            }
            false
        } else {
            true
        }
    }

    override fun validateState(state: LoginState) {
        hasShownAToast = false
        // The infix and evaluates both checks, so the password is still checked, yet with both
        // fields empty only the username toast appears and isValid is false.
        val isValid = validateStringNotEmptyShowToast(
            state.username,
            R.string.login_validator_login_empty
        )
            .and(
                validateStringNotEmptyShowToast(
                    state.password,
                    R.string.login_validator_password_empty
                )
            )

        if (!isValid) {
            throw ValidationException()
        }
    }
}
