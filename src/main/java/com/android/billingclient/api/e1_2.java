package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.e5_2;
import com.google.android.gms.internal.play_billing.g5_2;
import com.google.android.gms.internal.play_billing.i5_2;
import com.google.android.gms.internal.play_billing.j0_2;
import com.google.android.gms.internal.play_billing.l5_2;
import com.google.android.gms.internal.play_billing.m5_2;
import com.google.android.gms.internal.play_billing.p5_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzil;

/** Utility class that provides methods and variables for use with Billing Logging Code */
public abstract class e1_2 {

  public static final int a;

  static {
    a = 0;
    // Reading the field initializes f1_2, which registers the broadcast actions
    int listenerCode = f1_2.a;
  }

  /** Exception class name and message, trimmed to 40 chars */
  public static String a(Exception exception) {
    // Any failure is logged and yields null, so building log text never throws to the caller.
    try {
      // A null exception yields null rather than a "null:" string.
      if (exception == null) {
        return null;
      }
      String stringValue =
          exception.getClass().getSimpleName()
              + ":"
              + y_2.b(exception.getMessage());
      int loggerValue = j0_2.a;
      // Keeps at most 40 characters, so a 55-character "Name:message" string is cut to its first
      // 40.
      String safeSubstring =
          stringValue.length() > 40 ? stringValue.substring(0, 40) : stringValue;
      return safeSubstring;
    } catch (Throwable e) {
      j0_2.n("BillingLogger",
          "Unable to get truncated exception info",
          e);
      return null;
    }
  }

  /** Creates a final {@link g5_2} object used for log payloads */
  public static g5_2 b(
      zzie eventCategory, int apiCode,
      BillingResult billingResult, String purchaseToken,
      zzil timedEventType) {
    // Any Throwable is logged and yields null, including a null billingResult or timedEventType.
    try {
      m5_2 logResponseResponse =
          p5_2.F();

      logResponseResponse.o(billingResult.c());

      logResponseResponse.l(billingResult.a());

      // Response code is only set when it is non-zero
      if (billingResult.b() != 0) {
        logResponseResponse.m(billingResult.b());
      }

      // A null category or token leaves the field unset instead of writing null.
      if (eventCategory != null) {
        logResponseResponse.n(eventCategory);
      }

      if (purchaseToken != null) {
        logResponseResponse.k(purchaseToken);
      }

      e5_2 logPayloadBuilder = g5_2.H();
      logPayloadBuilder.l(logResponseResponse);

      logPayloadBuilder.o(apiCode);

      // The action is only set when one is specified
      if (!timedEventType.equals(zzil.BROADCAST_ACTION_UNSPECIFIED)) {
        logPayloadBuilder.k(timedEventType);
      }

      return (g5_2) logPayloadBuilder.g();
    } catch (Throwable e) {
      j0_2.n("BillingLogger",
          "Unable to create logging payload",
          e);
      return null;
    }
  }

  /** Creates a simple {@link l5_2} log object used for log payloads */
  public static l5_2 c(int apiCode,
      zzil timedEventType) {
    // Only Exceptions are caught here, so Errors propagate, unlike in b. A null timedEventType is
    // logged and yields null.
    try {
      i5_2 logRequestRequest =
          l5_2.F();

      logRequestRequest.n(apiCode);

      // The action is only set when one is specified
      if (!timedEventType.equals(zzil.BROADCAST_ACTION_UNSPECIFIED)) {
        logRequestRequest.k(timedEventType);
      }

      return (l5_2) logRequestRequest.g();
    } catch (Exception e) {
      j0_2.n("BillingLogger",
          "Unable to create logging payload",
          e);
      return null;
    }
  }
}
