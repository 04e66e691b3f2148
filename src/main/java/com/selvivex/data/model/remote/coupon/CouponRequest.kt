/*
 * Wraps a coupon code; the companion holds one fixed code constant.
 */
package com.selvivex.data.model.remote.coupon

internal class CouponRequest(
        val code: String
) {
    companion object {
        val CODE_GRATIS_MONAT = "KLZAppNeu2017"
    }
}
