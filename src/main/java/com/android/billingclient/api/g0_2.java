/*
 * Creates threads through the JVM default factory and renames each with a per-instance atomic
 * counter, so concurrent calls never reuse a number.
 */
package com.android.billingclient.api;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names threads "PlayBillingLibrary-" followed by a running count starting at 1 */
public final class g0_2 implements ThreadFactory {
  public final AtomicInteger b = new AtomicInteger(1);
  public final ThreadFactory a;

  public g0_2(BillingClientImpl client) {
    client.getClass();
    a = Executors.defaultThreadFactory();
  }

  @Override
  public Thread newThread(Runnable runnable) {
    AtomicInteger atomicCount = b;

    Thread thread = a.newThread(runnable);
    // getAndIncrement returns the value before incrementing, so the first thread is named
    // PlayBillingLibrary-1 and the second PlayBillingLibrary-2.
    int newCount = atomicCount.getAndIncrement();

    thread.setName("PlayBillingLibrary-" + newCount);
    return thread;
  }
}
