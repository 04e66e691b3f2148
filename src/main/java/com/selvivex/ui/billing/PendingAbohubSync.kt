package com.selvivex.ui.billing

import com.android.billingclient.api.Purchase

/**
 * Subscription obtained, however neither ABO-Hub nor google yet aknowledged
 */
data class PendingAbohubSync(val purchase: Purchase) : PurchaseResult()
