/*
 * Sends a password-reset request for the state's email and reports the outcome in alerts.
 * onResetPressed trims the email and calls the API, showing a progress dialog on subscribe and
 * hiding it after termination. Success shows an alert whose closing finishes the activity. The
 * subscription joins compositeDisposable.
 */
package com.selvivex.ui.authorization.forgotpassword

import android.widget.Toast

import com.selvivex.R
import com.selvivex.data.model.remote.auth.RequestResetPassword
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.feedback.ProgressDialogManager
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseStateViewModel
import com.selvivex.ui.tracking.AuthTracker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import retrofit2.HttpException

import timber.log.Timber

@PerFragment
class ForgotPasswordViewModel(
    private val navigator: Navigator,
    private val shorelineApi: ShorelineApi,
    private val progressDialogManager: ProgressDialogManager,
    private val authTracker: AuthTracker
) : RxBaseStateViewModel<ForgotPasswordMvvm.View, ForgotPasswordState>(),
    ForgotPasswordMvvm.ViewModel {

    override fun onResetPressed() {
        // The check runs on the untrimmed email, so a whitespace-only entry passes and is sent as
        // an empty string after trim.
        if (state.email.isNotEmpty()) {
            shorelineApi.resetPassword(RequestResetPassword(state.email.trim()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progressDialogManager.show(titleRes = R.string.please_wait) }
                .doAfterTerminate { progressDialogManager.hide() }
                .subscribe({
                    navigator.showAlert(messageRes = R.string.reset_password_success_message, closeButton = android.R.string.ok, onClosedAction = Runnable { navigator.finishActivity() })
                }, {
                    Timber.e(it)
                    // HTTP 403 maps to the email-not-found alert. Any other HTTP code, such as
                    // 500, or any non-HTTP error shows the generic reset error.
                    if (it is HttpException && it.code() != 403) {
                        navigator.showAlert(messageRes = R.string.reset_password_error, closeButton = android.R.string.ok)
                    } else if (it is HttpException) {
                        navigator.showAlert(messageRes = R.string.reset_password_email_not_found, closeButton = android.R.string.ok)
                    } else {
                        navigator.showAlert(messageRes = R.string.reset_password_error, closeButton = android.R.string.ok)
                    }
                })
                .addTo(compositeDisposable)
        } else navigator.showToast(R.string.email_must_not_be_emtpy, Toast.LENGTH_SHORT)
    }
}
