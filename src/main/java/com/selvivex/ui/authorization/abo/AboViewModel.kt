/*
 * Drives the subscription purchase screen. A tap on buy first makes sure a user record is
 * available, then checks existing subscriptions through KlzPurchaseManager and starts a purchase
 * only when NoAbo comes back. A missing or unconfirmed user is fetched through ShorelineApi and
 * written into UserRepo before the buy logic runs. The isBuying flag marks the screen busy during
 * both the user-data request and the purchase chain. Every subscription is added to
 * compositeDisposable, and each outcome ends in a navigator alert.
 */
package com.selvivex.ui.authorization.abo

import com.selvivex.BR
import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder

import androidx.core.content.ContextCompat

import com.selvivex.R
import com.selvivex.data.local.UserRepo
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.qualifier.ApplicationContext
import com.selvivex.injection.scope.PerFragment
import com.selvivex.pianoabohublibandroid.init.SubscriptionOwnedByAnotherUserException
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.billing.HasValidAbo
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.billing.NoAbo
import com.selvivex.ui.billing.PurchaseException
import com.selvivex.ui.tracking.AboType
import com.selvivex.ui.tracking.CustomerProcessEvent
import com.selvivex.util.extensionfunctions.setClickable
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import timber.log.Timber

@PerFragment
class AboViewModel(
        @ApplicationContext private val context: Context,
        private val navigator: Navigator,
        private val klzPurchaseManager: KlzPurchaseManager,
        private val resources: Resources,
        private val userRepo: UserRepo,
        private val shorelineApi: ShorelineApi
) : RxBaseViewModel<AboMvvm.View>(), AboMvvm.ViewModel {

        override val aboInfoText: Spannable
                get() {
                        // A new builder is created on every read, so the click action and colour
                        // passed to setClickable are applied again each time the binding reads
                        // this property.
                        return SpannableStringBuilder(resources.getString(R.string.payment_ui_abo_info)).apply {
                                setClickable("hier", {
                                        // The info fragment replaces the content of R.id.container
                                        // and is added to the back stack, so Back returns to this
                                        // screen.
                                        navigator.replaceFragmentAndAddToBackStack(R.id.container, AboInfoFragment.newInstance())
                                }, ContextCompat.getColor(context,
                                        R.color.login_green))
                        }
                }

        // 9 is the binding field id notified on change
        override var isBuying: Boolean by NotifyPropertyChangedDelegate(false, BR.buying)

        override fun onBuyAboClick() {
                // The body runs only after checkUserData either finds a confirmed cached user or
                // finishes a fetch, whether that fetch succeeded or failed.
                checkUserData {
                        if (userRepo.user == null) {
                                // This alert appears when the fetch failed and no user is cached.
                                // Retry wraps onBuyAboClick in another checkUserData call, and
                                // onBuyAboClick calls checkUserData again, so a user who is still
                                // missing is fetched twice before this alert reappears.
                                navigator.showAlert(message = R.string.error_could_not_fetch_user_data, positiveButton = R.string.dialog_retry, onPositive = { checkUserData { onBuyAboClick() } }, negativeButton = R.string.cancel, onNegative = { })
                        } else {
                                // A user whose confirmed flag is false stops here. Because
                                // checkUserData refetches any unconfirmed user, each tap by such a
                                // user makes a network call first.
                                if (userRepo.user?.confirmed == false) {
                                        navigator.showAlert(R.string.dialog_check_account_title, R.string.dialog_check_account, R.string.ok, { })
                                } else {
                                        // Existing subscriptions are checked before buying. A user
                                        // who already holds one skips purchaseAbo, and the check
                                        // result is passed through unchanged.
                                        klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessary(navigator.activity)
                                                .flatMap { result ->
                                                        when (result) {
                                                                NoAbo -> klzPurchaseManager.purchaseAbo(navigator.activity)
                                                                else -> Single.just(result)
                                                        }
                                                }
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doOnSubscribe { isBuying = true }
                                                .doFinally { isBuying = false }
                                                .subscribeBy(
                                                        onSuccess = { result ->
                                                                when (result) {
                                                                        HasValidAbo -> onPurchase()
                                                                        // any other result leaves the flow without action
                                                                        else -> Unit
                                                                }
                                                        },
                                                        onError = { error ->
                                                                onPurchaseError(error)
                                                        }
                                                )
                                                .addTo(compositeDisposable)
                                }
                        }
                }
        }

        private fun onPurchase() {
                // Records a paid purchase and a checkout step with the tracker, then shows the
                // thank-you alert. The activity finishes with result 2 only when the user taps OK.
                tracker.trackPurchase(AboType.PAID_ABO)
                tracker.trackCustomerProcess(CustomerProcessEvent.CHECKOUT)
                navigator.showAlert(message = R.string.thank_you_for_buying_an_abo, positiveButton = R.string.ok, onPositive = { navigator.finishActivityWithResult(2) })
        }

        /**
         * Every error is logged first. The branches only choose which alert appears and which code
         * string goes into the log.
         */
        private fun onPurchaseError(error: Throwable) {
                Timber.e(error)
                when (error) {
                    is HttpException -> when (error.code()) {
                        // A 204 status that arrives as an HttpException is handled as a completed
                        // purchase, with the same tracking and thank-you alert as HasValidAbo.
                        204 -> onPurchase()
                        // For example, a 401 logs "401", while any other HTTP status or
                        // unrecognised error type logs "unknown". All of these show the same
                        // buy-failed message.
                        400, 401 -> showDefaultErrorAlert(error.code().toString())
                        else -> showDefaultErrorAlert("unknown")
                    }
                    is PurchaseException -> showDefaultErrorAlert(error.code.toString())
                    is SubscriptionOwnedByAnotherUserException ->
                        showSubscriptionOwnedAlert(error.code.toString())
                        else -> showDefaultErrorAlert("unknown")
                }
        }

        /**
         * The code string only reaches the log. The user sees a generic buy-failed alert with a
         * single OK button.
         */
        private fun showDefaultErrorAlert(code: String) {
                Timber.e("Error buying subsciption from play store. Code: $code")
                navigator.showAlert(message = R.string.error_buying_abo, positiveButton = R.string.ok)
        }

        /**
         * Differs from showDefaultErrorAlert only in the alert text, which says the subscription
         * already exists.
         */
        private fun showSubscriptionOwnedAlert(code: String) {
                Timber.e("Error buying subsciption from play store. Code: $code")
                navigator.showAlert(message = R.string.error_abo_already_exists, positiveButton = R.string.ok)
        }

        private fun checkUserData(then: () -> Unit) {
                val user = userRepo.user
                // The cache is used only when a user is both present and confirmed. A cached but
                // unconfirmed user is fetched again, and the fresh copy overwrites the repo value.
                if (user != null && user.confirmed) {
                        then()
                } else {
                        // `isBuying` goes true on subscribe and back to false before `then` runs, so
                        // the busy state clears on success and on error alike.
                        shorelineApi.getUserData()
                                .doOnSubscribe { isBuying = true }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnEvent { _, _ -> isBuying = false }
                                .doOnDispose { isBuying = false }
                                .subscribeBy(onSuccess = {
                                        userRepo.user = it
                                        then()
                                }, onError = {
                                        then()
                                        Timber.e(Exception("ENDPOINT: https://backend.example/api/v2/user", it))
                                })
                                .addTo(compositeDisposable)
                }
        }
}
