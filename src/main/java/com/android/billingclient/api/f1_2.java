/*
 * Declares callbacks that accept built billing log payloads, each taking a payload and some also a
 * return code, duration or flag. Its fields run setup when the interface is initialized: because a
 * is assigned from a method call rather than a constant expression, reading it from another class
 * forces initialization, which also evaluates registered and so calls registerBroadcastActions.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.b7_2;
import com.google.android.gms.internal.play_billing.g5_2;
import com.google.android.gms.internal.play_billing.l5_2;
import com.google.android.gms.internal.play_billing.s5_2;
import com.google.android.gms.internal.play_billing.x6_2;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzil;

/** Receives billing log payloads */
public interface f1_2 {

    void a(g5_2 payload, int largestReturnCode,
        long duration, boolean flag);

    void f(l5_2 payload, int returnCode);

    void b(g5_2 payload);

    void g(x6_2 payload);

    void e(s5_2 payload);

    void i(l5_2 payload);

    void j(b7_2 payload);

    void k(g5_2 payload, int returnCode);

    void d(g5_2 payload, int apiCode,
        long duration);

    void h(l5_2 payload, long duration, boolean flag);

    void c(g5_2 payload, long duration, boolean useNonAsciiCrc32c);

    /** Initializing these fields registers the broadcast actions */
    static final int a = defaultCode();
    static final boolean registered = registerBroadcastActions();

    static int defaultCode() {
        return 0;
    }

    /** Maps each broadcast action to its log action type */
    static boolean registerBroadcastActions() {
    // Arguments alternate between an action string and its zzil type, giving three pairs in all.
    zzbw.c(
        "com.android.vending.billing.PURCHASES_UPDATED",
        zzil.PURCHASES_UPDATED_ACTION,
        "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED",
        zzil.LOCAL_PURCHASES_UPDATED_ACTION,
        "com.android.vending.billing.ALTERNATIVE_BILLING",
        zzil.ALTERNATIVE_BILLING_ACTION);

        return true;
    }
}
