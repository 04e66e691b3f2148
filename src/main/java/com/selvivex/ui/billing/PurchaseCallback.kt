/*
 * Sealed root for purchase callback outcomes; Success is one subtype.
 */
package com.selvivex.ui.billing

sealed class PurchaseCallback
