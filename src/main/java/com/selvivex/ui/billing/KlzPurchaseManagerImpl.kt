/*
 * Runs subscription checks and purchases through the Play Billing client, then brings each result
 * into line with pianoAbohubApi. Both public suspend methods follow the same sequence. They build
 * a fresh BillingClient through initBillingClient, connect with establishConnection, and query
 * owned subscriptions with getPurchases. A PurchaseResult is then classified from the acknowledged
 * flag and from isAllAccessGiven. The resulting PendingAbohubSync or OnlyAbohubSyncRequired state
 * is sent to the abohub before acknowledgeSubscription runs, and the connection is ended
 * afterwards. The companion maps in SKU_IDS, UPGRADE_CHECK and SKU_ACCESS decide which products
 * count, which term id each product uses, which owned products a purchase may replace, and which
 * accesses each product needs.
 */
package com.selvivex.ui.billing

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.google.gson.Gson
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.pianoabohublibandroid.model.abohub.PurchaseData
import com.selvivex.pianoabohublibandroid.model.abohub.PurchaseDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements KlzPurchaseManager. It uses pianoAbohubApi to read granted accesses and register
 * purchases, and it uses gson to serialize the purchase payload that is sent there.
 */
class KlzPurchaseManagerImpl(
    private val pianoAbohubApi: PianoAbohubApi,
    private val gson: Gson,
) : KlzPurchaseManager {
    /**
     * Shared by every helper below, so each helper acts on whichever client initBillingClient
     * built last. It must be assigned before establishConnection, getPurchases or launchPurchase
     * run.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Turns the setup result into Success or Error for the caller.
     */
    private fun establishConnection(callback: (PurchaseCallback) -> Unit) {
        billingClient.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        callback(Success)
                    } else {
                        callback(Error)
                    }
                }

                // A disconnect also reports Error, so a connection that drops after setup reaches
                // the caller's Error branch a second time.
                override fun onBillingServiceDisconnected() {
                    callback(Error)
                }
            }
        )
    }

    @Suppress("SameParameterValue")
    private fun getPurchases(listener: PurchasesResponseListener) {
        // Queries only purchases of the "subs" product type, so one-time products never appear in
        // the lists the callers filter.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), listener)
    }

    /**
     * Looks up the details for skuNew and starts the billing flow. When oldSku is given, the flow
     * becomes a replacement of the owned purchase that contains oldSku. Every lookup miss reports
     * Error through callback, and launchPurchase reports the launch outcome.
     */
    private fun getSkuDetailsAndLaunchPurchase(
        activity: Activity,
        skuNew: String,
        oldSku: String? = null,
        callback: (PurchaseCallback) -> Unit
    ) {
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(skuNew).setProductType("subs").build()
                )
            ).build()
        ) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the entry whose productId equals skuNew is used. An empty or non-matching
                // list falls through to the Error branch after the let.
                productDetailsList.find { productDetails -> productDetails.productId == skuNew }?.let { productDetails ->
                    if (oldSku != null) {
                        // Finds the owned purchase for oldSku so that its token can be handed to
                        // launchPurchase. If the user does not own oldSku, the result is Error
                        // rather than a plain new purchase.
                        getPurchases { _, purchases ->
                            purchases.find { p -> p.products.contains(oldSku) }?.let { oldSkuPurchase ->
                                launchPurchase(activity, productDetails, oldSkuPurchase, callback)
                            } ?: callback(Error)
                        }
                    } else {
                        launchPurchase(activity, productDetails, null, callback)
                    }
                } ?: callback(Error)
            } else {
                callback(Error)
            }
        }
    }

    /**
     * Replaces the shared client with one whose purchase updates go to the given listener. Pending
     * purchases are enabled for one-time products.
     */
    private fun initBillingClient(context: Context, listener: PurchasesUpdatedListener) {
        billingClient = BillingClient
            .newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases(
                PendingPurchasesParams
                    .newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
    }

    /**
     * Reports the user's subscription state without starting a purchase. If sku is null, every
     * product in SKU_IDS is checked. The raw state is then synced to the abohub and acknowledged
     * where possible before it is returned.
     */
    override suspend fun checkSubscriptionsAndUpdateIfNecessarySus(
        context: Context,
        sku: String?,
        termId: String?
    ): PurchaseResult {
        // A termId from the caller wins. Otherwise the term id comes from SKU_IDS for the given
        // sku, and it stays null when both inputs are null or the sku is unknown.
        val resolvedTermId = termId ?: sku?.let { SKU_IDS[it] }

        return suspendCancellableCoroutine<PurchaseResult> { cont ->
            val skuQueryList = if (sku != null) listOf(sku) else SKU_IDS.keys
            var isWaitingForAnUpdate = false

            initBillingClient(
                context,
                object : PurchasesUpdatedListener {
                    // Applies the same four-way classification as the purchase flow, but only
                    // while isWaitingForAnUpdate is true. Any update received when the flag is
                    // false is ignored.
                    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
                        if (isWaitingForAnUpdate) {
                            isWaitingForAnUpdate = false
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                // Only the first purchase in the update that contains a candidate
                                // sku is classified. If there is none, the continuation is
                                // cancelled with PurchaseException(4).
                                list?.firstOrNull { p -> p.products.any { skuQueryList.contains(it) } }?.let { purchase ->
                                    if (purchase.isAcknowledged) {
                                        if (isAllAccessGiven(purchase)) {
                                            cont.resume(HasValidAbo)
                                        } else {
                                            cont.resume(OnlyAbohubSyncRequired(purchase))
                                        }
                                    } else {
                                        if (isAllAccessGiven(purchase)) {
                                            cont.resume(PendingAcknowledge(purchase))
                                        } else {
                                            cont.resume(PendingAbohubSync(purchase))
                                        }
                                    }
                                } ?: run {
                                    cont.cancel(PurchaseException(4))
                                }
                            } else {
                                cont.cancel(PurchaseException(4))
                            }
                        }
                    }
                }
            )

            // A setup failure cancels the continuation with PurchaseException(3). A successful
            // setup queries the owned subscriptions.
            establishConnection { connectionCallback ->
                when (connectionCallback) {
                    Success -> {
                        getPurchases(
                            object : PurchasesResponseListener {
                                override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
                                    // Keeps owned subscriptions that contain any product from
                                    // SKU_IDS, regardless of the requested sku. If none remain,
                                    // the result is NoAbo.
                                    val myPurchases =
                                        purchases.filter { purchase -> purchase.products.any { SKU_IDS.keys.contains(it) } }
                                    if (myPurchases.isEmpty()) {
                                        cont.resume(NoAbo)
                                    } else {
                                        //get old purchase if it exist
                                        myPurchases.firstOrNull {
                                            it.products.contains(PRE_2017_SKU)
                                        }
                                        // PRE_2017_SKU is removed from the candidates. For
                                        // example, a user whose only subscription is PRE_2017_SKU
                                        // ends up with no active purchases and gets NoAbo, even
                                        // when sku is null.
                                        val mutableList = skuQueryList.toMutableList()
                                        mutableList.remove(PRE_2017_SKU)
                                        val activePurchases =
                                            myPurchases.filter { purchase -> purchase.products.any { mutableList.contains(it) } }
                                        if (activePurchases.isEmpty()) {
                                            cont.resume(NoAbo)
                                        }
                                        // Classifies each active purchase. An acknowledged
                                        // purchase becomes HasValidAbo if its accesses are granted
                                        // and OnlyAbohubSyncRequired if not. An unacknowledged
                                        // purchase becomes PendingAcknowledge here without
                                        // checking accesses.
                                        activePurchases.forEach { purchase ->
                                            if (purchase.isAcknowledged) {
                                                if (isAllAccessGiven(purchase)) {
                                                    cont.resume(HasValidAbo)
                                                } else {
                                                    cont.resume(OnlyAbohubSyncRequired(purchase))
                                                }
                                            } else {
                                                cont.resume(PendingAcknowledge(purchase))
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }

                    // Code 3 is the one used for a failed connection in both public methods.
                    Error -> {
                        cont.cancel(PurchaseException(3))
                    }
                }
            }
        }.let { initialResult ->
            var result = initialResult
            // The sync step runs before the acknowledge step. If the abohub call fails, the state
            // stays PendingAbohubSync and the acknowledge check below skips it, so a purchase is
            // acknowledged only after a successful sync.
            if (result is PendingAbohubSync) {
                val purchase = result.purchase
                val purchaseSku = purchase.skus.firstOrNull()
                // The resolved term id is used only when the purchase's first sku is the requested
                // one. Example: with sku set to DIGITAL_SKU and a caller termId T, a DIGITAL_SKU
                // purchase is sent with T, but a PLUS_SKU purchase is sent with the SKU_IDS entry
                // for PLUS_SKU.
                val purchaseSkuId = if (purchaseSku == sku && sku != null && resolvedTermId != null) {
                    resolvedTermId
                } else {
                    SKU_IDS[purchaseSku]
                }
                // A sku missing from SKU_IDS gives a null term id. In that case nothing is sent
                // and the result stays unchanged.
                if (purchaseSkuId != null) {
                    val sendResult = sendPurchaseToAboHub(purchase, purchaseSkuId)
                    if (sendResult.isSuccess) {
                        result = PendingAcknowledge(purchase)
                    }
                }
            } else if (result is OnlyAbohubSyncRequired) {
                // An acknowledged purchase whose accesses are missing only needs the abohub call.
                // A successful send turns it straight into HasValidAbo, with no acknowledgement.
                val purchase = result.purchase
                val purchaseSku = purchase.skus.firstOrNull()
                val purchaseSkuId = if (purchaseSku == sku && sku != null && resolvedTermId != null) {
                    resolvedTermId
                } else {
                    SKU_IDS[purchaseSku]
                }
                if (purchaseSkuId != null) {
                    val sendResult = sendPurchaseToAboHub(purchase, purchaseSkuId)
                    if (sendResult.isSuccess) {
                        result = HasValidAbo
                    }
                }
            }

            // Acknowledges results that started as PendingAcknowledge or that just came from a
            // successful sync. A failed acknowledgement returns PendingAcknowledge to the caller.
            if (result is PendingAcknowledge) {
                val acknowledgeResult = acknowledgeSubscription(result.purchase)
                if (acknowledgeResult.isSuccess) {
                    result = HasValidAbo
                }
            }
            billingClient.endConnection()
            result
        }
    }

    /**
     * Buys or upgrades to sku from activity, waits for the first purchase update after the flow
     * launches, and then syncs and acknowledges the result the same way the check does.
     */
    override suspend fun purchaseAboSus(
        activity: Activity,
        sku: String?,
        termId: String?
    ): PurchaseResult {
        val resolvedTermId = termId ?: sku?.let { SKU_IDS[it] }
        // Called with an empty callback before the client is built. Nothing in this method reads
        // what it produces.
        pianoAbohubApi.updateAllAccessData {}
        return suspendCancellableCoroutine<PurchaseResult> { cont ->
            // purchase updates are only handled once the billing flow has been launched
            var isWaitingForAnUpdate = false
            initBillingClient(
                activity,
                object : PurchasesUpdatedListener {
                    // Maps the first update after the flow launches to a result. OK is classified
                    // by acknowledgement and accesses, USER_CANCELED cancels with
                    // PurchaseException(1), and any other code is logged and cancels with
                    // PurchaseException(4).
                    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
                        if (isWaitingForAnUpdate) {
                            // Clearing the flag first means that only one update is ever turned
                            // into a result for this continuation.
                            isWaitingForAnUpdate = false
                            when (billingResult.responseCode) {
                                BillingClient.BillingResponseCode.OK -> {
                                    // Matches against every product in SKU_IDS, not only the
                                    // requested sku. A replacement therefore resolves on whichever
                                    // known product comes first in the list.
                                    list?.firstOrNull { p ->
                                        p.products.any { SKU_IDS.keys.contains(it) }
                                    }?.let { purchase ->
                                        if (purchase.isAcknowledged) {
                                            if (isAllAccessGiven(purchase)) {
                                                cont.resume(HasValidAbo)
                                            } else {
                                                cont.resume(OnlyAbohubSyncRequired(purchase))
                                            }
                                        } else {
                                            if (isAllAccessGiven(purchase)) {
                                                cont.resume(PendingAcknowledge(purchase))
                                            } else {
                                                cont.resume(PendingAbohubSync(purchase))
                                            }
                                        }
                                    } ?: run {
                                        cont.cancel(PurchaseException(4))
                                    }
                                }

                                BillingClient.BillingResponseCode.USER_CANCELED -> {
                                    // The checkout-cancel notification fires before the
                                    // continuation is cancelled.
                                    CancelCheckoutManager.checkoutCanceled()
                                    cont.cancel(PurchaseException(1))
                                }

                                else -> {
                                    timber.log.Timber.e("PurchaseException: " + billingResult.responseCode)
                                    cont.cancel(PurchaseException(4))
                                }
                            }
                        }
                    }
                }
            )

            establishConnection { connectionCallback ->
                when (connectionCallback) {
                    Success -> {
                        getPurchases(
                            object : PurchasesResponseListener {
                                override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
                                    // Only acknowledged subscriptions to known products count as
                                    // already owned.
                                    val myPurchases =
                                        purchases.filter { purchase -> purchase.skus.any { SKU_IDS.keys.contains(it) } && purchase.isAcknowledged }
                                    // True only when the target sku has an UPGRADE_CHECK entry
                                    // that lists at least one owned product. A sku with no entry,
                                    // such as PLUS_SKU, is never upgradable.
                                    val arePurchasesUpdatable =
                                        UPGRADE_CHECK[sku]?.intersect(myPurchases.flatMap { purchase -> purchase.skus })
                                            ?.isNotEmpty() ?: false
                                    // Owning a known subscription that the target cannot replace
                                    // stops the purchase with PurchaseException(4). Example: if
                                    // the user holds PUR_POK_ABO and buys DIGITAL_SKU, PUR_POK_ABO
                                    // is not in DIGITAL_SKU's list, so the purchase is cancelled.
                                    if (myPurchases.isNotEmpty() && !arePurchasesUpdatable) {
                                        cont.cancel(PurchaseException(4))
                                    } else {
                                        // Takes the first owned product that the target's list
                                        // allows, in purchase order and then product order.
                                        // Example: if the user holds PLUS_SKU and buys
                                        // DIGITAL_SKU, upgradeSku is PLUS_SKU. With nothing owned,
                                        // upgradeSku is null and a plain new purchase starts.
                                        val upgradeSku = myPurchases
                                            .filter { it.isAcknowledged }
                                            .flatMap { it.skus }
                                            .firstOrNull { UPGRADE_CHECK[sku]?.contains(it) ?: false }
                                        getSkuDetailsAndLaunchPurchase(activity, sku!!, upgradeSku) {
                                            when (it) {
                                                Success -> {
                                                    // Arms the update listener only after the flow has
                                                    // launched, so purchase updates that arrive earlier
                                                    // do not resolve the continuation.
                                                    isWaitingForAnUpdate = true
                                                }

                                                Error -> {
                                                    cont.cancel(PurchaseException(4))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }

                    Error -> {
                        cont.cancel(PurchaseException(3))
                    }
                }
            }
            // When the continuation is cancelled on any of the paths above, this ends the client
            // connection. The success path ends it after post-processing instead.
            cont.invokeOnCancellation { billingClient.endConnection() }
        }.let { initialResult ->
            var result = initialResult
            if (result is PendingAbohubSync) {
                val purchase = result.purchase
                val purchaseSku = purchase.skus.firstOrNull()
                // Unlike the check method, this does not test sku for null. The caller's term id
                // is used when the purchase's first sku equals sku and a term id was resolved.
                val purchaseSkuId = if (purchaseSku == sku && resolvedTermId != null) {
                    resolvedTermId
                } else {
                    SKU_IDS[purchaseSku]
                }
                if (purchaseSkuId != null) {
                    val sendResult = sendPurchaseToAboHub(purchase, purchaseSkuId)
                    if (sendResult.isSuccess) {
                        result = PendingAcknowledge(purchase)
                    }
                }
            }
            // Acknowledges after a successful sync or when the listener already produced
            // PendingAcknowledge. OnlyAbohubSyncRequired and HasValidAbo pass through unchanged
            // here.
            if (result is PendingAcknowledge) {
                val acknowledgeResult = acknowledgeSubscription(result.purchase)
                if (acknowledgeResult.isSuccess) {
                    result = HasValidAbo
                }
            }
            billingClient.endConnection()
            result
        }
    }

    /**
     * Builds a single-product flow with the first subscription offer of productDetails. When
     * oldPurchase is present, its token is attached, which makes the flow a subscription
     * replacement.
     */
    private fun launchPurchase(
        activity: Activity,
        productDetails: ProductDetails,
        oldPurchase: Purchase? = null,
        callback: (PurchaseCallback) -> Unit
    ) {
        val offerToken = productDetails
            .subscriptionOfferDetails
            ?.firstOrNull()
            ?.offerToken ?: ""

        val builder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
        oldPurchase?.let {
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchase.purchaseToken)
                    .build()
            )
        }
        // OK only means that the flow was shown. The actual purchase outcome arrives later through
        // the client's PurchasesUpdatedListener.
        val result = billingClient.launchBillingFlow(activity, builder.build())
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            callback(Success)
        } else {
            callback(Error)
        }
    }

    /**
     * Shows a dialog that the user cannot dismiss. callback runs only when the positive button is
     * pressed.
     */
    @Suppress("unused")
    private fun showNewAboInfoAndStartNewSubscriptionPurchase(activity: Activity, callback: () -> Unit) {
        AlertDialog
            .Builder(activity)
            .setCancelable(false)
            .setMessage(com.selvivex.R.string.new_abo_message)
            .setPositiveButton(com.selvivex.R.string.ok) { _, _ ->
                callback()
            }
            .show()
    }

    /**
     * Reads the current snapshot of pianoAbohubApi.accesses, keeps the keys whose granted flag is
     * true, and requires every product of the purchase to have all of its SKU_ACCESS resources in
     * that set. Example: DIGITAL_SKU needs the resources of both Premium and EPaper. A product
     * missing from SKU_ACCESS needs nothing and so always passes.
     */
    private fun isAllAccessGiven(purchase: Purchase): Boolean = runBlocking {
        pianoAbohubApi.accesses.first()
    }.filter { it.value.granted == true }
        .keys
        .let { grantedAccesses ->
            purchase.products.all { sku ->
                grantedAccesses
                    .containsAll(
                        SKU_ACCESS.getOrElse(sku) { emptySet() }
                            .flatMap { feature -> feature.accessResources }
                    )
            }
        }

    /**
     * Runs inside runCatching. An already acknowledged purchase succeeds without a call. A non-OK
     * response is logged and thrown, so the Result reports failure with the debug message.
     */
    private suspend fun acknowledgeSubscription(purchase: Purchase) = runCatching {
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            val billingResult = billingClient.acknowledgePurchase(params)
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                timber.log.Timber.d("Error acknowledgePurchase: ${billingResult.debugMessage}")
                throw Throwable(billingResult.debugMessage)
            }
        }
    }

    /**
     * Serializes auto-renew, package, first sku, token and order id to JSON, pairs that JSON with
     * the purchase signature, and registers it under termId. Any exception thrown here, including
     * from first() or the order id check, becomes a failed Result, so the caller keeps its
     * previous state.
     */
    private suspend fun sendPurchaseToAboHub(purchase: Purchase, termId: String) = runCatching {
        val signature = purchase.signature
        val packageName = purchase.packageName
        val skuName = purchase.skus.first()
        val purchaseToken = purchase.purchaseToken
        val orderId = purchase.orderId!!
        val data = gson.toJson(PurchaseData(purchase.isAutoRenewing, packageName, skuName, purchaseToken, orderId))
        val details = PurchaseDetails(signature, data)
        pianoAbohubApi.purchaseAbo(termId, details)
        timber.log.Timber.tag("inappbillingstuff").d("$termId sent to abohub")
    }

    companion object {
        private const val PRE_2017_SKU = "com.selvivex.iab_smartphoneabo"
        private const val POST_2017_SKU = "com.selvivex.iab_smartphoneabo_2017"
        private const val PLUS_SKU = "at.kleinezeitung.iab_p6.0"
        private const val DIGITAL_SKU = "at.kleinezeitung.iab_ep6"
        private const val NINE_NINE_SKU = "at.kleinezeitung.iab_p99"
        private const val PLUS_DISCOUNTED = "at.kleinezeitung.iab_p_bf23"
        private const val PLUS_EPAPER_DISCOUNTED = "at.kleinezeitung.iab_ep_bf23"
        private const val KLEINE_PLUS_ABO_FUER_MICH = "at.kleinezeitung.iab_p6.0_me"

        private const val KLEINE_PLUS_ABO_MIT_EPAPER_FUER_MICH = "at.kleinezeitung.iab_ep6_me"

        private const val KLEINE_PLUS_ABO_FUER_MICH_BLACK_FRIDAY_2024 = "at.kleinezeitung.iab_p6.0_me_bf24"

        private const val KLEINE_PLUS_ABO_MIT_EPAPER_FUER_MICH_BLACK_FRIDAY_2024 = "at.kleinezeitung.iab_ep_bf24"

        private const val PUR_POK_ABO = "at.kleinezeitung.iab_purabo"

        private const val KLEINE_PLUS_ABO_FUER_MICH_MK2 = "at.kleinezeitung.iab_p6.0_me_k2"

        /**
         * Membership in this map decides which products the manager treats as its own
         * subscriptions. The values are the term ids that are sent to the abohub for each product.
         */
        val SKU_IDS = mapOf(
            PRE_2017_SKU to "TM3DAVK5OE8K",
            POST_2017_SKU to "TMXWX7NI8PQ9",
            PLUS_SKU to "TM0TCL8SQ7AH",
            DIGITAL_SKU to "TMT10SGGHY45",
            NINE_NINE_SKU to "TM3KZ0FDH44S",
            PLUS_DISCOUNTED to "TMFFEHLXM7KT",
            PLUS_EPAPER_DISCOUNTED to "TMBUO834NK7G",
            KLEINE_PLUS_ABO_FUER_MICH to "TM1BE9SW7DX2",
            KLEINE_PLUS_ABO_MIT_EPAPER_FUER_MICH to "TMW2RU0H1PVE",
            KLEINE_PLUS_ABO_FUER_MICH_BLACK_FRIDAY_2024 to "TM9LNW9BJRD4",
            KLEINE_PLUS_ABO_MIT_EPAPER_FUER_MICH_BLACK_FRIDAY_2024 to "TMFKZBVKRZYX",
            PUR_POK_ABO to "TMH446RA14XN",
            KLEINE_PLUS_ABO_FUER_MICH_MK2 to "TMHGR4H64Q6D"
        )

        /**
         * Each key is a target product, and its list holds the owned products that it may replace.
         * Purchasing a target that is absent from this map is allowed only when the user owns no
         * acknowledged known subscription.
         */
        val UPGRADE_CHECK = mapOf(
            DIGITAL_SKU to listOf(
                NINE_NINE_SKU,
                PLUS_SKU,
                POST_2017_SKU,
                PRE_2017_SKU
            ),
            PLUS_DISCOUNTED to listOf(
                PLUS_SKU,
                POST_2017_SKU,
                PRE_2017_SKU
            ),
            PLUS_EPAPER_DISCOUNTED to listOf(
                KLEINE_PLUS_ABO_FUER_MICH,
                PLUS_DISCOUNTED,
                PLUS_SKU,
                POST_2017_SKU,
                PRE_2017_SKU,
                KLEINE_PLUS_ABO_FUER_MICH_MK2
            ),
            KLEINE_PLUS_ABO_MIT_EPAPER_FUER_MICH to listOf(
                KLEINE_PLUS_ABO_FUER_MICH,
                PLUS_DISCOUNTED,
                PLUS_SKU,
                POST_2017_SKU,
                PRE_2017_SKU,
                KLEINE_PLUS_ABO_FUER_MICH_MK2
            ),
            KLEINE_PLUS_ABO_FUER_MICH_BLACK_FRIDAY_2024 to listOf(
                KLEINE_PLUS_ABO_FUER_MICH,
                PLUS_DISCOUNTED,
                PLUS_SKU,
                POST_2017_SKU,
                PRE_2017_SKU,
                KLEINE_PLUS_ABO_FUER_MICH_MK2
            ),
            KLEINE_PLUS_ABO_MIT_EPAPER_FUER_MICH_BLACK_FRIDAY_2024 to listOf(
                KLEINE_PLUS_ABO_FUER_MICH_BLACK_FRIDAY_2024,
                KLEINE_PLUS_ABO_FUER_MICH,
                PLUS_DISCOUNTED,
                PLUS_SKU,
                POST_2017_SKU,
                PRE_2017_SKU,
                KLEINE_PLUS_ABO_FUER_MICH_MK2
            ),
            KLEINE_PLUS_ABO_FUER_MICH_MK2 to listOf(
                KLEINE_PLUS_ABO_FUER_MICH,
                PLUS_DISCOUNTED,
                PLUS_SKU,
                POST_2017_SKU,
                PRE_2017_SKU
            )
        )

        /**
         * Lists the features whose access resources must all be granted before isAllAccessGiven
         * counts a product as fully provisioned.
         */
        val SKU_ACCESS = mapOf(
            PRE_2017_SKU to setOf(Feature.Premium),
            POST_2017_SKU to setOf(Feature.Premium),
            PLUS_SKU to setOf(Feature.Premium),
            DIGITAL_SKU to setOf(Feature.Premium, Feature.EPaper),
            NINE_NINE_SKU to setOf(Feature.Premium),
            PLUS_DISCOUNTED to setOf(Feature.Premium),
            PLUS_EPAPER_DISCOUNTED to setOf(Feature.Premium, Feature.EPaper),
            KLEINE_PLUS_ABO_FUER_MICH to setOf(Feature.Premium),
            KLEINE_PLUS_ABO_MIT_EPAPER_FUER_MICH to setOf(Feature.Premium, Feature.EPaper),
            KLEINE_PLUS_ABO_FUER_MICH_BLACK_FRIDAY_2024 to setOf(Feature.Premium),
            KLEINE_PLUS_ABO_MIT_EPAPER_FUER_MICH_BLACK_FRIDAY_2024 to setOf(Feature.Premium, Feature.EPaper),
            PUR_POK_ABO to setOf(Feature.POK),
            KLEINE_PLUS_ABO_FUER_MICH_MK2 to setOf(Feature.Premium)
        )
    }
}
