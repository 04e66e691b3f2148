/*
 * Queries purchases of one product type and reports to the listener exactly once on every path
 * that returns, always returning null. It checks the client through f_2.S with a 30000L argument,
 * then validates the product type. On either failure it logs through f_2.V with API code 9 and
 * replies with the matching h1_2 result and zzbt.q(). Otherwise it fetches through f_2.U and
 * forwards the result and purchase list, using zzbt.q() in place of a null list.
 */
package com.android.billingclient.api;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.j0_2;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.concurrent.Callable;

public final class h0_2 implements Callable<Object> {

  public final PurchasesResponseListener a;
  public final String b;
  public final f_2 c;

  public h0_2(
      f_2 client,
      PurchasesResponseListener purchasesResponseListener,
      String productType,
      boolean flag) {
    f_2 billingClient = client;

    this.a = purchasesResponseListener;
    this.b = productType;
    // getClass throws NullPointerException on a null client, so construction fails before any
    // field uses it.
    client.getClass();
    this.c = billingClient;
  }

  @Override
  public final Object call() {
    f_2 billingClient = this.c;
    f_2 billingClient1 = billingClient;

    if (!f_2.S(billingClient, 30000L)) {
      zzie eventCategory = zzie.SERVICE_CONNECTION_NOT_READY;
      BillingResult billingResult = h1_2.j;
      f_2.V(
          billingClient, eventCategory, 9, billingResult);
      this.a.onQueryPurchasesResponse(
          billingResult, zzbt.q());
      return null;
    }

    String productType = this.b;
    // TextUtils.isEmpty is true for both null and "", so either is rejected here.
    if (TextUtils.isEmpty(productType)) {
      j0_2.m("BillingClient", "Please provide a valid product type.");
      zzie eventCategory = zzie.EMPTY_PRODUCT_TYPE;

      BillingResult billingResult = h1_2.e;
      f_2.V(
          billingClient, eventCategory, 9, billingResult);
      this.a.onQueryPurchasesResponse(
          billingResult, zzbt.q());
      return null;
    }
    int apiCode = 9;

    String productType1 = this.b;
    r1_2 purchasesResult =
        f_2.U(
            billingClient1, productType1, false, apiCode);
    r1_2 paramPurchasesResult = purchasesResult;
    // A null purchase list is replaced below rather than passed to the listener.
    if (purchasesResult.b() != null) {
      this.a.onQueryPurchasesResponse(
          paramPurchasesResult.a(), paramPurchasesResult.b());
      return null;
    }

    this.a.onQueryPurchasesResponse(
        paramPurchasesResult.a(), zzbt.q());
    return null;
  }
}
