/*
 * Runs a Play Store subscription purchase or check through a PlayBillingManager wrapped in an Rx
 * Single, turns the purchase it finds into PurchaseData, and registers that data with EcProvider.
 * Both public methods build a billing manager whose listener settles the emitter, and both end in
 * finishPurchase, which posts the data and then refreshes the stored roles. If only the older
 * SKU_OLD subscription is owned, a dialog that cannot be cancelled leads into a purchase flow for
 * SKU_NEW. buySubscription uses the shared subscriptionState field to tell its first purchase
 * report apart from a later one, after it has started a flow.
 */
package com.selvivex.ui.billing

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.selvivex.R
import com.selvivex.data.model.remote.auth.Receipt
import com.selvivex.data.model.remote.ec.PurchaseData
import com.selvivex.data.model.remote.ec.RemoteEcRole
import com.selvivex.data.provider.EcProvider
import com.selvivex.injection.scope.PerApplication
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Date

@PerApplication
class EcPurchaseManager(
    private val ecProvider: EcProvider
) {
    companion object {
        const val APP_ID = "kleinezeitung"

        const val SKU_NEW = "com.selvivex.iab_smartphoneabo_2017"
        const val SKU_OLD = "com.selvivex.iab_smartphoneabo"

        const val OS_TYPE = "android"

        /**
         * These are the two values of subscriptionState: UPDATING means no purchase flow has been
         * launched yet in the current buySubscription call, and BUYING means one has.
         */
        const val STATE_SUBSCRIPTION_UPDATING = 0
        const val STATE_SUBSCRIPTION_BUYING = 1
    }

    /**
     * Gives a local date-time with no zone or offset, so the server receives the wall-clock time
     * of the device's default zone.
     */
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    /**
     * This field sits on the manager instance, not inside the Single, and buySubscription resets
     * it on every call before it creates the emitter.
     */
    private var subscriptionState = STATE_SUBSCRIPTION_UPDATING

    fun buySubscription(activity: Activity): Completable {
        subscriptionState = STATE_SUBSCRIPTION_UPDATING
        // Nothing runs until the Single is subscribed, and each subscription creates its own
        // PlayBillingManager.
        return Single.create<PurchaseData> { emitter ->
            val billingManager = PlayBillingManager(
                activity,
                object : PlayBillingManager.BillingUpdatesListener {
                    override fun onBillingClientSetupFailed(code: Int) {
                        // tryOnError is used instead of onError so that a callback arriving after
                        // the Single has already finished or been disposed is dropped and does not
                        // go to the global Rx error handler.
                        emitter.tryOnError(PurchaseException(3))
                    }

                    override fun onPurchasesUpdated(
                        billingManager: PlayBillingManager,
                        purchases: List<Purchase>?
                    ) {
                        if (purchases == null) {
                            emitter.tryOnError(PurchaseException(1))
                            return
                        }

                        // Only SKU_NEW counts as a finished purchase; SKU_OLD is handled below
                        // only when no SKU_NEW purchase is present.
                        val purchase = purchases.find { it.sku == SKU_NEW }
                        when {
                            purchase != null -> {
                                // The Receipt is serialized to a JSON string with Gson, and the
                                // expiration is computed from the purchase time rather than read
                                // from the store.
                                val data = PurchaseData(
                                    RemoteEcRole.ROLE_SMARTPHONE,
                                    getNewExpirationDate(purchase.purchaseTime)
                                        .format(dateTimeFormatter),
                                    APP_ID,
                                    Gson().toJson(
                                        Receipt(
                                            purchase.packageName,
                                            purchase.sku,
                                            purchase.purchaseToken
                                        )
                                    ),
                                    OS_TYPE,
                                    purchase.isAutoRenewing,
                                    false
                                )
                                emitter.onSuccess(data)
                                return
                            }
                            // On the first report without SKU_NEW, the state is switched to BUYING
                            // before the flow starts, so that the next report that still lacks
                            // SKU_NEW falls through to the error branch instead of launching the
                            // flow again.
                            subscriptionState == STATE_SUBSCRIPTION_UPDATING -> {
                                subscriptionState = STATE_SUBSCRIPTION_BUYING
                                val oldPurchase = purchases.find { it.sku == SKU_OLD }
                                if (oldPurchase != null) {
                                    //Old subscription exists. Show info and start new subscription flow
                                    showNewAboInfoAndStartNewSubscriptionPurchase(
                                        activity,
                                        billingManager
                                    )
                                } else {
                                    //Start new subscription flow
                                    billingManager.initiatePurchaseFlow(SKU_NEW, BillingClient.SkuType.SUBS)
                                }
                            }
                            // A report that arrives after the flow was launched and still has no
                            // SKU_NEW fails the Single with code 0.
                            subscriptionState == STATE_SUBSCRIPTION_BUYING -> {
                                emitter.tryOnError(PurchaseException(0))
                            }
                        }
                    }

                    override fun onUserCanceledPurchase() {
                        emitter.tryOnError(PurchaseException(1))
                    }

                    override fun onPurchaseError(code: Int) {
                        emitter.tryOnError(PurchaseException(4))
                    }
                }
            )

            //dispose of billingManager if the SingleEmitter is disposed of
            emitter.setCancellable { billingManager.destroy() }
        }.flatMapCompletable(::finishPurchase)
    }

    /**
     * Unlike buySubscription, this method never starts a plain purchase flow: it succeeds only if
     * SKU_NEW is already owned, and when only SKU_OLD is owned it offers the upgrade dialog.
     */
    fun checkPlaySubscriptionAndUpdateEcRoles(activity: Activity): Completable = Single.create<Purchase> { emitter ->
        val billingManager = PlayBillingManager(
            activity,
            object : PlayBillingManager.BillingUpdatesListener {
                override fun onBillingClientSetupFailed(code: Int) {
                    emitter.tryOnError(PurchaseException(3))
                }

                override fun onPurchasesUpdated(playBillingManager: PlayBillingManager, list: List<Purchase>?) {
                    if (list == null) {
                        emitter.tryOnError(PurchaseException(1))
                        return
                    }
                    val purchase = list.find { it.sku == SKU_NEW }
                    when {
                        purchase != null -> {
                            //play sub found
                            emitter.onSuccess(purchase)
                        }
                        // The emitter stays pending here, and only a later onPurchasesUpdated call
                        // or a cancel or error callback can settle it.
                        list.any { it.sku == SKU_OLD } -> {
                            //old sub
                            showNewAboInfoAndStartNewSubscriptionPurchase(
                                activity, playBillingManager
                            )
                        }
                        else -> {
                            // Fails with code 2 when neither subscription SKU is in the list,
                            // including when the list is empty.
                            emitter.tryOnError(PurchaseException(2))
                        }
                    }
                }

                override fun onUserCanceledPurchase() {
                    emitter.tryOnError(PurchaseException(1))
                }

                override fun onPurchaseError(code: Int) {
                    emitter.tryOnError(PurchaseException(4))
                }
            }
        )

        //dispose of billingManager if the SingleEmitter is disposed of
        emitter.setCancellable { billingManager.destroy() }
    }
        //check for an old ec subscription
        .flatMap { purchase ->
            ecProvider.getAndStoreRemoteRoles().map { ecRoles ->
                if (ecRoles.roles.firstOrNull { it.role == RemoteEcRole.ROLE_SMARTPHONE }
                        ?.validUntil?.before(Date()) == false) {
                    // The throw happens only when a smartphone role exists with a non-null
                    // validUntil that is not before now. A missing role or a null validUntil makes
                    // the comparison null, not false, so the data is built. An exception thrown
                    // inside map becomes the chain's onError.
                    throw PurchaseException(4)
                } else
                    PurchaseData(
                        RemoteEcRole.ROLE_SMARTPHONE,
                        getNewExpirationDate(purchase.purchaseTime)
                            .format(dateTimeFormatter),
                        APP_ID,
                        Gson().toJson(
                            Receipt(
                                purchase.packageName,
                                purchase.sku,
                                purchase.purchaseToken
                            )
                        ),
                        OS_TYPE,
                        purchase.isAutoRenewing,
                        false
                    )
            }
        }
        .flatMapCompletable(::finishPurchase)

    /**
     * The roles are fetched only after purchase completes, and ignoreElement discards the fetched
     * value. An error from either step fails the returned Completable.
     */
    private fun finishPurchase(data: PurchaseData): Completable = ecProvider
        .purchase(data)
        .andThen(ecProvider.getAndStoreRemoteRoles())
        .ignoreElement()

    private fun showNewAboInfoAndStartNewSubscriptionPurchase(
        activity: Activity,
        playBillingManager: PlayBillingManager
    ) {
        // Because the dialog cannot be cancelled, only the OK button closes it, and that button
        // starts the SKU_NEW flow with SKU_OLD passed in as the old SKU list.
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setMessage(R.string.new_abo_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                playBillingManager.initiatePurchaseFlow(
                    SKU_NEW,
                    listOf(SKU_OLD),
                    BillingClient.SkuType.SUBS
                )
            }
            .show()
    }

    // The next monthly renewal date after now, counted from the purchase date
    private fun getNewExpirationDate(purchaseDateMillis: Long): LocalDateTime {
        val purchaseDate = Instant.ofEpochMilli(purchaseDateMillis)
        // The purchase instant is converted in the device's default zone, so months are counted on
        // the local calendar.
        val purchase = ZonedDateTime.ofInstant(purchaseDate, ZoneId.systemDefault())
            .toLocalDateTime()
        // Only whole months are counted. For example, with a purchase on the 15th at 10:00 and now
        // two months and five days later, months is 2. If now were one month and twenty-five days
        // later, months would be 1.
        val months = purchase.until(LocalDateTime.now(), ChronoUnit.MONTHS)
        // Continuing the example above, the result is 15th plus 3 months at 10:00, the first
        // monthly anniversary after now. A purchase made less than a month ago gives months 0, so
        // the result is one month after the purchase.
        return purchase.plusMonths(months + 1)
    }
}
