package com.selvivex.ui.billing

import com.android.billingclient.api.Purchase

/**
 * Subscription obtained, however google did not yet ACK it
 */
data class PendingAcknowledge(val purchase: Purchase) : PurchaseResult()
