/*
 * Loads Play Billing subscription prices and saves them locally. getPrice opens its own
 * BillingClient, waits for setup, then queries subscription product details for one sku or for
 * every key of SKU_IDS, turning the callbacks into a suspend result or exception.
 * syncAndSaveProductData calls getPrice for all products, reduces each product to a lowest and
 * highest formatted price, and stores the list through PrefDataRepo, reporting the outcome as a
 * Result instead of throwing.
 */
@file:JvmName("KlzPurchaseManagerKt")

package com.selvivex.ui.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.ProductPricingData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

suspend fun getPrice(
    context: Context,
    sku: String? = null
): List<ProductDetails> =
    suspendCancellableCoroutine { continuation ->
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            // No listener needed here
        }

        val productList = if (sku != null) {
            listOf(sku)
        } else {
            KlzPurchaseManagerImpl.SKU_IDS.keys
        }

        val billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // The isActive check keeps a second resume from throwing IllegalStateException if
                // the continuation was already resumed or cancelled.
                if (continuation.isActive) {
                    continuation.resumeWithException(Exception("Billing Service Disconnected"))
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Zero is BillingResponseCode.OK, so any other code ends the call with the debug
                // message.
                if (billingResult.responseCode != 0) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(Exception("Billing Setup Failed: ${billingResult.debugMessage}"))
                    }
                    return
                }

                // Cancellation can arrive while setup runs, so the query is skipped once the
                // caller is gone.
                if (!continuation.isActive) return

                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        productList.map {
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it)
                                .setProductType("subs")
                                .build()
                        }
                    )
                    .build()

                billingClient.queryProductDetailsAsync(params) { billingClientResult, productDetailsList ->
                    if (billingClientResult.responseCode == 0) {
                        continuation.resume(productDetailsList)
                    } else {
                        Timber
                            .tag("BillingManager")
                            .e("Error querying product details: ${billingClientResult.debugMessage}")
                        continuation.resumeWithException(Exception("Error querying product details: ${billingClientResult.debugMessage}\""))
                    }
                }
            }
        })

        // Cancelling the waiting coroutine closes the billing connection.
        continuation.invokeOnCancellation {
            billingClient.endConnection()
        }
    }

suspend fun syncAndSaveProductData(
    context: Context,
    dataRepo: PrefDataRepo
): Result<Unit> {
    return try {
        // No sku is passed, so every SKU_IDS key is queried; any exception from getPrice lands in
        // the catch below.
        val productDetailsList = getPrice(context)

        val productPricingDataList =
            productDetailsList.map { productopt ->
                val offer = productopt.subscriptionOfferDetails?.firstOrNull { it.pricingPhases.pricingPhaseList.size > 1 }
                    ?: productopt.subscriptionOfferDetails?.firstOrNull()  // use first if no real offer

                val prices = offer?.pricingPhases?.pricingPhaseList

                // Günstigste = Preis mit dem niedrigsten value
                val basePricePhase = prices?.minByOrNull { it.priceAmountMicros }

                // Teuerste = Preis mit dem höchsten value
                val fullPricePhase = prices?.maxByOrNull { it.priceAmountMicros }

                ProductPricingData(
                    productopt.productId,
                    null,
                    basePricePhase?.formattedPrice,          // z. B. €8.50
                    fullPricePhase?.formattedPrice       // z. B. €15.00
                )
            }

        // Prices are written once, only after every product has been mapped.
        dataRepo.setIABProductPrices(productPricingDataList)
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
