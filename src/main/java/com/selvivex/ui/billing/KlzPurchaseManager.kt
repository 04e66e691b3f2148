/*
 * Declares two suspending subscription operations, one checking and updating a subscription and
 * one starting a purchase, each returning a PurchaseResult.
 */
package com.selvivex.ui.billing

import android.app.Activity
import android.content.Context

interface KlzPurchaseManager {
    suspend fun checkSubscriptionsAndUpdateIfNecessarySus(
        context: Context,
        sku: String?,
        termId: String?,
    ): PurchaseResult

    suspend fun purchaseAboSus(activity: Activity, sku: String?, termId: String?): PurchaseResult
}
