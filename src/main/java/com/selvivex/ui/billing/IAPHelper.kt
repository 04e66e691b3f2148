/*
 * Runs an in-app subscription purchase from a FragmentActivity and reports the outcome through
 * dialogs and tracking. startIAP launches startIAPSus in the activity's lifecycleScope. That
 * function puts the offer and term values on the tracker and makes sure userRepo holds a confirmed
 * user. It then asks KlzPurchaseManager to check existing subscriptions and, when there is none
 * and a sku is given, to buy one. A HasValidAbo result goes to onPurchase, a thrown error goes to
 * onPurchaseError, and any other result is only logged; every dialog comes from the shared
 * showAlert helper.
 */
package com.selvivex.ui.billing

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvivex.R
import com.selvivex.data.local.AndroidParams
import com.selvivex.data.local.UserRepo
import com.selvivex.data.provider.UserProvider
import com.selvivex.pianoabohublibandroid.init.SubscriptionOwnedByAnotherUserException
import com.selvivex.ui.tracking.AboType
import com.selvivex.ui.tracking.CustomerProcessEvent
import com.selvivex.ui.tracking.Tracker
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

fun FragmentActivity.startIAP(
    iapParams: AndroidParams?,
    userRepo: UserRepo,
    tracker: Tracker,
    klzPurchaseManager: KlzPurchaseManager,
    userProvider: UserProvider
) {
    // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when the activity
    // is destroyed.
    lifecycleScope.launch {
        startIAPSus(
            iapParams = iapParams,
            userRepo = userRepo,
            tracker = tracker,
            klzPurchaseManager = klzPurchaseManager,
            userProvider = userProvider
        )
    }
}

/**
 * loads user -> checks subscriptions / starts purchase -> handle response -> do tracking
 */
suspend fun FragmentActivity.startIAPSus(
    iapParams: AndroidParams?,
    userRepo: UserRepo,
    tracker: Tracker,
    klzPurchaseManager: KlzPurchaseManager,
    userProvider: UserProvider
) {
    val offerId = iapParams?.android?.pianoOfferId
    val termId = iapParams?.android?.pianoTermId
    val termName = iapParams?.android?.pianoTermName

    tracker.setTrackingParameter(offerId = offerId, termId = termId, termName = termName)

    val sku = iapParams?.android?.sku

    // The user is reloaded when it is null or its confirmed flag is false or null; a failed load
    // leaves the previous userRepo value in place.
    if (userRepo.user?.confirmed != true) {
        // refetch user while it is not known to be confirmed
        userProvider.loadUserSus()
            .onSuccess {
                userRepo.user = it
            }
            .onFailure {
                Timber.e(Exception("coould not load user", it))
            }
    }

    // Retry relaunches the whole flow with the same arguments, so the user load runs again before
    // any purchase step.
    if (userRepo.user == null) {
        // could not load user
        showAlert(message = R.string.error_could_not_fetch_user_data,
            positiveButton = R.string.dialog_retry,
            positiveAction = { lifecycleScope.launch { startIAPSus(iapParams, userRepo, tracker, klzPurchaseManager, userProvider) } },
            negativeButton = R.string.cancel,
            negativeAction = { })
        return
    }

    // Only an explicit false stops here; a null confirmed flag falls through to the subscription
    // check.
    if (userRepo.user?.confirmed == false) {
        // show alert that account has to be confirmed to begin purchase flow
        showAlert(title = R.string.dialog_check_account_title, message = R.string.dialog_check_account, positiveButton = R.string.ok, positiveAction = {})
        return
    }

    // runCatching and mapCatching turn an exception from either the check or the purchase into a
    // failure that reaches onPurchaseError.
    runCatching { klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessarySus(this, sku, termId) }
        .mapCatching { result ->
            when (result) {
                // Without a sku, NoAbo maps to null, so onSuccess logs "Purchase flow broken:
                // null" and shows no dialog.
                NoAbo -> if (sku != null) klzPurchaseManager.purchaseAboSus(this, sku, termId) else null
                else -> result
            }
        }
        .onSuccess { it ->
            when (it) {
                // Only HasValidAbo counts as a completed purchase; every other value, null
                // included, is logged at debug level with no user feedback.
                HasValidAbo -> onPurchase(tracker, offerId, termId, termName)
                else -> Timber.d("Purchase flow broken: $it")
            }
        }
        .onFailure {
            Timber.d(it, "Purchase error")
            onPurchaseError(tracker, it, offerId, termId, termName)
        }
}


/**
 * Records the paid subscription with three tracking calls, then shows a thank-you dialog whose OK
 * button only closes it.
 */
private fun Context.onPurchase(
        tracker: Tracker,
        offerId: String?,
        termId: String?,
        termName: String?
) {
    tracker.trackPurchase(AboType.PAID_ABO)
    tracker.trackCustomerProcess(CustomerProcessEvent.CHECKOUT)
    tracker.trackPianoPurchaseSuccess(offerId, termId, termName)

    showAlert(message = R.string.thank_you_for_buying_an_abo, positiveButton = R.string.ok, positiveAction = {})
}

/**
 * Maps a failure to a dialog. For example, an HttpException with code 401 logs "Code: 401" and
 * shows the generic error, while a code of 500 logs "Code: unknown".
 */
private fun Context.onPurchaseError(
        tracker: Tracker,
        throwable: Throwable,
        offerId: String?,
        termId: String?,
        termName: String?
) {
    Timber.e(throwable)
    when (throwable) {
        is HttpException -> {
            when {
                // An HTTP 204 is routed to onPurchase, so it is tracked and thanked exactly like a
                // valid subscription.
                throwable.code() == 204 -> {
                    // 204 is handled like a successful purchase
                    onPurchase(tracker, offerId, termId, termName)
                }
                // show default error
                throwable.code() == 401 || throwable.code() == 400 -> showDefaultErrorAlert(throwable.code().toString(), this)
                else -> showDefaultErrorAlert("unknown", this)
            }
        }
        is PurchaseException -> {
            showDefaultErrorAlert(throwable.code.toString(), this)
        }
        is SubscriptionOwnedByAnotherUserException -> {
            showSubscriptionOwnedAlert(throwable.code.toString(), this)
        }
        // other error
        else -> showDefaultErrorAlert( "unknown", this)
    }
}

/**
 * Differs from showSubscriptionOwnedAlert only in the message shown; the code goes to the log and
 * not to the user.
 */
private fun showDefaultErrorAlert(code: String, context: Context) {
    Timber.e("Error buying subsciption from play store. Code: $code")
    context.showAlert(message = R.string.error_buying_abo, positiveButton = R.string.ok)
}

private fun showSubscriptionOwnedAlert(code: String, context: Context) {
    Timber.e("Error buying subsciption from play store. Code: $code")
    context.showAlert(message = R.string.error_abo_already_exists, positiveButton = R.string.ok)
}

/**
 * Builds and shows a Material dialog. A button is added only when its label resource is given, and
 * a button without an action simply closes the dialog. Because cancelable defaults to true, the
 * back button or a tap outside can also dismiss it.
 */
private fun Context.showAlert(
        @StringRes title: Int? = null,
        @StringRes message: Int,
        @StringRes positiveButton: Int? = null,
        positiveAction: (() -> Unit)? = null,
        @StringRes negativeButton: Int? = null,
        negativeAction: (() -> Unit)? = null,
        @StringRes neutralButton: Int? = null,
        neutralAction: (() -> Unit)? = null,
        cancelable: Boolean = true,
        dismissAction: (() -> Unit)? = null
) {
    val builder = MaterialAlertDialogBuilder(this)
            .setCancelable(cancelable)
            .setMessage(message)
            .apply {
                title?.also { setTitle(it) }
                positiveButton?.also {
                    setPositiveButton(it) { _, _ -> positiveAction?.invoke() }
                }
                negativeButton?.also {
                    setNegativeButton(it) { _, _ -> negativeAction?.invoke() }
                }
                neutralButton?.also {
                    setNeutralButton(it) { _, _ -> neutralAction?.invoke() }
                }
                dismissAction?.also {
                    // The dismiss listener runs on every dismissal, including after a button
                    // press, not only on cancel.
                    setOnDismissListener { _ -> it() }
                }
            }
    builder.show()
}
