/*
 * A data-free singleton PurchaseResult, matched by identity, for example in a when.
 */
package com.selvivex.ui.billing

object HasValidAbo : PurchaseResult()
