/*
 * Sealed root of outcomes returned by KlzPurchaseManager's suspend functions.
 */
package com.selvivex.ui.billing

sealed class PurchaseResult
