/*
 * Data-free singleton subtype of PurchaseCallback, compared by identity, not value.
 */
package com.selvivex.ui.billing

object Success : PurchaseCallback()
