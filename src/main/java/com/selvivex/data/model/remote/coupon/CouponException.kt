/*
 * Pairs an exception label with its message for coupon handling.
 */
package com.selvivex.data.model.remote.coupon

class CouponException(
        val exception: String,
        val message: String
)
