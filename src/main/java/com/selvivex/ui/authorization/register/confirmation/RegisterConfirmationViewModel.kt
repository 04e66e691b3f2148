/*
 * Holds the credentials handed over by the fragment and, on the next action, logs in with them
 * while a progress dialog is shown. An empty role list leads to AboFragment with a tracked click,
 * and an error is shown as an alert. A screen view is tracked each time a view attaches, and the
 * two styled texts are built from string resources on first access.
 */
package com.selvivex.ui.authorization.register.confirmation

import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import com.selvivex.R
import com.selvivex.data.model.remote.ec.RemoteEcRole
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.authorization.UserSessionManager
import com.selvivex.ui.authorization.abo.AboFragment
import com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationMvvm.View
import com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationMvvm.ViewModel
import com.selvivex.ui.base.feedback.ProgressDialogManager
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.tracking.AuthTracker
import com.selvivex.ui.tracking.RegistrationButton
import com.selvivex.ui.tracking.RegistrationView
import com.selvivex.util.TextHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@PerFragment
class RegisterConfirmationViewModel @Inject constructor(
    val navigator: Navigator,
    val userSessionManager: UserSessionManager,
    val resources: Resources,
    val progressDialogManager: ProgressDialogManager,
    val authTracker: AuthTracker
) : RxBaseViewModel<View>(), ViewModel {

    override var email: String = ""
    /**
     * Only written by setLoginData and only read by onNextClick when the login request is built.
     */
    private var password: String = ""

    /**
     * Lazy, so the string resource is read and styled once, on first access. The offsets are
     * passed to TextHelper as given.
     */
    override val text2: Spannable by lazy {
        TextHelper.setItalic(resources.getString(R.string.rc_text2), -7, -1)
    }
    override val text3: Spannable by lazy {
        TextHelper.setBold(resources.getString(R.string.rc_text3), -19, -1)
    }

    override fun setLoginData(email: String, password: String) {
        this.email = email
        this.password = password

    }

    override fun onNextClick() {
        // The subscription is added to compositeDisposable. doOnSubscribe shows the dialog, and
        // doFinally hides it after success, error or disposal.
        compositeDisposable.add(
            userSessionManager
                .login(email, password, "RegisterConfirmationScreen")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progressDialogManager.show(titleRes = R.string.please_wait) }
                .doFinally {
                    progressDialogManager.hide()
                }
                .subscribe({ list: List<RemoteEcRole> ->
                    if (list.isEmpty()) {
                        authTracker.trackClick(RegistrationButton.REGISTER_CONFIRMATION_NEXT)
                        navigator.replaceFragmentAndAddToBackStack(R.id.container, AboFragment.newInstance())
                    }

                }, { error: Throwable ->
                    navigator.showAlert("", error.message ?: "Unerwarteter Fehler", resources.getString(R.string.ok))
                })
        )
    }

    override fun attachView(view: View, arguments: Bundle?) {
        super.attachView(view, arguments)
        // Runs after the base attach, so each attach records one confirmation-screen view.
        authTracker.trackView(RegistrationView.REGISTER_CONFIRMATION)
    }
}
