package com.selvivex.ui.billing

/**
 * No purchase subscription obtained
 */
object NoAbo : PurchaseResult()
