package com.android.billingclient.api;

/**
 * Callback that receives a {@link BillingResult}.
 */
public interface c_2 {
    /**
     * Receives one BillingResult per call and returns nothing to the caller.
     */
    void a(BillingResult billingResult);
}
