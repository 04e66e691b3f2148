package com.selvivex.ui.billing

import com.android.billingclient.api.Purchase

/**
 * The subscription is acknowledged towards google and only the ABO-hub synchronization is missing
 */
data class OnlyAbohubSyncRequired(val purchase: Purchase) : PurchaseResult()
