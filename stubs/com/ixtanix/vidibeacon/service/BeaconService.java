/*
 * Stand-in for the AR SDK vendor's beacon library (vidibeacon, a beacon scanner over Bluetooth LE).
 * The beacon radio is a device part not rebuilt here: nothing is ever scanned or ranged; the classes
 * only carry the state the SDK reads and writes. Member names are the ones the SDK calls.
 */
package com.ixtanix.vidibeacon.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** The beacon scanning service the SDK binds; without the radio it only answers the binding. */
public class BeaconService extends Service {
  private final IBinder binder = new Binder();

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }
}
