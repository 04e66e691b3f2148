/*
 * Retrofit declaration that posts a coupon request as the body to coupon/redeem and completes
 * without a result.
 */
package com.selvivex.data.remote

import com.selvivex.data.model.remote.coupon.CouponRequest

import io.reactivex.Completable

import retrofit2.http.POST

internal interface CouponApi {

    @POST("coupon/redeem")
    fun redeemCoupon(@retrofit2.http.Body couponRequest: CouponRequest): Completable
}
