package com.selvivex.data.remote

import com.selvivex.data.model.remote.coupon.CouponRequest

import l.a.a

import u.f0.m_2

interface CouponApi {

    @m_2("coupon/redeem")
    fun redeemCoupon(@u.f0.a couponRequest: CouponRequest): a
}
