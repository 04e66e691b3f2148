/*
 * Handles the result of the Piano sign-in and prepares the app session before the main screen
 * opens. On success it hands the access token to Composer, refreshes access and user data,
 * re-checks store subscriptions when needed, fetches an SSO token and writes cookies for the
 * comment web pages. All of this runs in one coroutine on viewModelScope, so the steps happen in
 * the order written. A sign-in error is tracked and either closes the screen or offers a retry.
 * progressDialogManager must be assigned before a successful result arrives.
 */
package com.selvivex.ui.authorization

import android.content.Context
import android.os.Bundle
import android.webkit.CookieManager
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.selvivex.R
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.provider.UserProvider
import com.selvivex.data.remote.KLZCoralApi
import com.selvivex.data.remote.PatronApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.pianoabohublibandroid.model.piano.AuthResult
import com.selvivex.pianoabohublibandroid.model.piano.PianoIdAuthResultNullException
import com.selvivex.ui.base.feedback.ProgressDialogManager
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.billing.KlzPurchaseManager
import kotlinx.coroutines.launch
import timber.log.Timber
import io.piano.android.composer.Composer

class AuthViewModel(
    private val userRepo: UserRepo,
    private val patronApi: PatronApi,
    private val pianoAbohubApi: PianoAbohubApi,
    private val klzPurchaseManager: KlzPurchaseManager,
    private val klzApi: KLZCoralApi,
    private val userProvider: UserProvider,
    private val context: Context
) : BaseViewModel<AuthMvvm.View>(),
    AuthMvvm.ViewModel {

    /**
     * The owner must set this before handleActivityResult receives a success, because it is read
     * without a check and an unset lateinit throws.
     */
    lateinit var progressDialogManager: ProgressDialogManager
    /**
     * Used only as the argument to the login tracking calls; it may be null.
     */
    private var contentItem: ContentItemDto? = null
    private var startedFromComposer: Boolean = false

    override fun attachView(mvvmView: AuthMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(mvvmView, savedInstanceState)
    }

    fun showDialog(@StringRes messageId: Int) {
        view?.showDialogView(messageId)
    }

    override fun handleActivityResult(result: AuthResult) {
        viewModelScope.launch {

            when (result) {
                is AuthResult.Success -> {
                    // The dialog is hidden only at the end of the success path, and the error
                    // branch returns before it is shown.
                    progressDialogManager.show(messageRes = R.string.please_wait)
                    Composer.getInstance().userToken(pianoAbohubApi.accessToken)
                    pianoAbohubApi.refreshAboStatus { }
                }
                is AuthResult.Error -> {
                    tracker.trackLoginError(contentItem)
                    // A null-result exception closes the activity with no retry; any other error
                    // shows retry, plus a toast when the exception has a message.
                    if (result.exception is PianoIdAuthResultNullException) {
                        view?.finishActivity()
                    } else {
                        view?.showRetry()
                        result.exception.message?.let { view?.showToast(it) }
                    }
                    // Returning here keeps every post-login step from running after an error.
                    return@launch
                }
            }
            // Missing entry counts as granted access
            val accessGranted = pianoAbohubApi.updateAllAccessData { }["SMARTPHONEAPP"]
                ?: true

            // A failed load sets the stored user to null rather than keeping an earlier one, and
            // the login is tracked only on success.
            userProvider.loadUserSus().onSuccess {
                tracker.trackLogin(contentItem)
                userRepo.user = it
                Timber.d("Got User Data: $it")
            }.onFailure {
                Timber.e(Exception("could not load user", it))
                userRepo.user = null
            }
            Timber.d("Has User Abo: $accessGranted")
            // Store subscriptions are re-checked only when the entry is explicitly false and the
            // user is confirmed; a failed check is logged, and the access data is still updated
            // afterwards.
            if (!accessGranted) {
                val user = userRepo.user
                if (user != null && user.confirmed == true) {
                    runCatching {
                        klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessarySus(
                            context, null, null
                        )
                    }.onFailure {
                        Timber.e(it)
                    }
                    pianoAbohubApi.updateAccessData("SMARTPHONEAPP")
                }
            }

            // The result is kept so that the comment-stream cookie is set only when a new token
            // was fetched.
            val ssoResult = runCatching { klzApi.getSSOTokenSus() }.onSuccess {
                userRepo.ssoToken = it
            }.onFailure {
                Timber.e(Exception("could not load sso token", it))
            }

            CookieManager.getInstance().apply {
                if (ssoResult.isSuccess) {
                    setCookie(
                        "https://www.news.example/app-routes/comment-stream/",
                        "coral-token=${userRepo.ssoToken}"
                    )
                }
                setCookie(
                    "https://www.news.example/app-routes/activate-comments",
                    "user-token=${pianoAbohubApi.accessToken}"
                )
                // flush writes the cookies to persistent storage before the app moves to the main
                // screen.
                flush()
            }

            // A missing user does not stop navigation: the dialog is shown and the flow still goes
            // on to main.
            if (userRepo.user == null) {
                showDialog(R.string.error_could_not_fetch_user_data)
            }

            tracker.setChartBeatSubscriberStatus()

            view?.goToMain()
            progressDialogManager.hide()
        }
    }

    /**
     * Back presses are ignored on this screen.
     */
    override fun onBackPressed() {}

    override fun setContentItem(contentItem: ContentItemDto?) {
        this.contentItem = contentItem
    }

    override fun setStartedFromComposer(startedFromComposer: Boolean) {
        this.startedFromComposer = startedFromComposer
    }

    override fun startedWithContentItemId(contentItemId: Int, widgetId: String?) {
        // The content item id is ignored, so both entry points behave the same.
        startedWithoutContentItemId(widgetId)
    }

    override fun clearCustomerProcessContentItem() {
    }

    override fun startedWithoutContentItemId(widgetId: String?) {
        // The Piano login opens only when no user is logged in; otherwise nothing happens.
        if (!pianoAbohubApi.isUserLoggedIn()) {
            view?.launchPiano(widgetId)
        }
    }
}
