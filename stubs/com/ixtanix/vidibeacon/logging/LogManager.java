/*
 * Stand-in for the AR SDK vendor's beacon library (vidibeacon, a beacon scanner over Bluetooth LE).
 * The beacon radio is a device part not rebuilt here: nothing is ever scanned or ranged; the classes
 * only carry the state the SDK reads and writes. Member names are the ones the SDK calls.
 */
package com.ixtanix.vidibeacon.logging;

import android.util.Log;

/** Logging of the beacon library: debug (a) and info (b) messages, formatted with their arguments. */
public final class LogManager {
  private LogManager() {
  }

  public static void a(String tag, String message, Object... args) {
    Log.d(tag, String.format(message, args));
  }

  public static void b(String tag, String message, Object... args) {
    Log.i(tag, String.format(message, args));
  }
}
