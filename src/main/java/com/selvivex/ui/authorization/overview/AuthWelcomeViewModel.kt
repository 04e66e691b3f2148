/*
 * Backs the welcome screen: each click either moves to another fragment or starts a login. A login
 * click first runs LoginValidator against the shared LoginState. Only if validation completes does
 * it send the stored credentials to UserSessionManager, with a progress dialog shown for the
 * duration. The returned role list then decides between finishing the activity and opening the
 * subscription screen. Every subscription goes into compositeDisposable, and every fragment switch
 * replaces R.id.container and adds the change to the back stack.
 */
package com.selvivex.ui.authorization.overview

import android.content.res.Resources
import android.os.Bundle
import com.selvivex.R
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.authorization.UserSessionManager
import com.selvivex.ui.authorization.abo.AboFragment
import com.selvivex.ui.authorization.forgotpassword.ForgotPasswordFragment
import com.selvivex.ui.authorization.register.RegisterFragment
import com.selvivex.ui.base.feedback.ProgressDialogManager
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseStateViewModel
import com.selvivex.ui.tracking.AboType
import com.selvivex.ui.tracking.AuthTracker
import com.selvivex.ui.tracking.CustomerProcessEvent
import com.selvivex.ui.tracking.RegistrationButton
import com.selvivex.ui.tracking.RegistrationView
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

@PerFragment
class AuthWelcomeViewModel(
    private val navigator: Navigator,
    private val loginValidator: LoginValidator,
    private val userSessionManager: UserSessionManager,
    private val resources: Resources,
    private val progressDialogManager: ProgressDialogManager,
    private val authTracker: AuthTracker
) : RxBaseStateViewModel<AuthWelcomeMvvm.View, LoginState>(), AuthWelcomeMvvm.ViewModel {

    /**
     * Both texts are resolved once, when the view model is constructed.
     */
    override val loginText = resources.getString(R.string.payment_ui_account_info)
    override val headlineText = resources.getString(R.string.payment_ui_headline)

    private fun onLoginValidationSuccess() {
        // A null username or password is sent as an empty string. The progress dialog appears on
        // subscribe and is hidden in doFinally, so it closes after success, error or disposal
        // alike.
        compositeDisposable.add(
            userSessionManager.login(state.username ?: "", state.password ?: "", AuthActivity::class.java.name)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progressDialogManager.show(resId = R.string.please_wait) }
                .doFinally { progressDialogManager.hide() }
                .subscribe({ remoteEcRoles ->
                    tracker.trackLogin(state.username?.contains("@") == false, true)
                    if (remoteEcRoles.isNotEmpty()) {
                        authTracker.trackFinish(RegistrationButton.AUTH_WELCOME_LOGIN)
                        authTracker.trackPurchase(AboType.ALREADY_ROLE)
                        navigator.finishActivityWithResult(2)
                    } else {
                        authTracker.trackClick(RegistrationButton.AUTH_WELCOME_LOGIN)
                        navigator.replaceFragmentAndAddToBackStack(R.id.container, AboFragment.newInstance())
                    }
                }) { error ->
                    tracker.trackLogin(state.username?.contains("@") == false, false)
                    // The alert has an empty title and falls back to a fixed message when the
                    // error carries none.
                    navigator.showAlert(title = "", msg = error.message ?: "Unerwarteter Fehler", buttonTitle = resources.getString(R.string.ok))
                })
    }

    override fun onForgotPasswordClick() {
        navigator.replaceFragmentAndAddToBackStack(R.id.container, ForgotPasswordFragment.newInstance())
    }

    override fun onLoginClick() {
        // Validation and login are chained, so an invalid state never reaches UserSessionManager.
        compositeDisposable.add(
            loginValidator.validate(state)
                .subscribe({
                    onLoginValidationSuccess()
                }, {
                    // A validation failure is only logged here, because LoginValidator has already
                    // shown a toast for the empty field.
                    Timber.d(it)
                })
        )
    }

    override fun onMonthlyTestClick() {
        authTracker.trackClick(RegistrationButton.AUTH_WELCOME_FREE_MONTH)
        // Both events are tracked before navigating to RegisterFragment.
        trackCustomerProcess(CustomerProcessEvent.PAYWALL_CLICK)
        navigator.replaceFragmentAndAddToBackStack(R.id.container, RegisterFragment.newInstance())
    }

    override fun trackCustomerProcess(event: CustomerProcessEvent) {
        tracker.trackCustomerProcess(event)
    }

    override fun attachView(mvvmView: AuthWelcomeMvvm.View, bundle: Bundle?) {
        // Because this runs on every attach, the view is tracked again each time the view is
        // reattached.
        super.attachView(mvvmView, bundle)
        authTracker.trackView(RegistrationView.AUTH_WELCOME)
    }
}
