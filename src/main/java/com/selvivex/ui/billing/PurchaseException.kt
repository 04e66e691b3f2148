/*
 * Exception carrying an integer code; the companion defines five codes, zero through four, for
 * purchase failures.
 */
package com.selvivex.ui.billing

class PurchaseException(val code: Int) : Exception() {
    companion object {
        const val NO_SUBSCRIPTION_AFTER_BUYING = 0
        const val USER_CANCELED_SUBSCRIPTION = 1
        const val NO_SUBSCRIPTION = 2
        const val CLIENT_SETUP_FAILED = 3
        const val GENERIC_PURCHASE_EXCEPTION = 4
    }
}
