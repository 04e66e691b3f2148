/*
 * Holds one static AtomicBoolean, false at class load and shared by all threads.
 */
package io.didomi.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkState {
  public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
