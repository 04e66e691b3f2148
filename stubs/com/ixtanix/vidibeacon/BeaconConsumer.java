/*
 * Stand-in for the AR SDK vendor's beacon library (vidibeacon, a beacon scanner over Bluetooth LE).
 * The beacon radio is a device part not rebuilt here: nothing is ever scanned or ranged; the classes
 * only carry the state the SDK reads and writes. Member names are the ones the SDK calls.
 */
package com.ixtanix.vidibeacon;

/** A user of the beacon service, told when the service is connected. */
public interface BeaconConsumer {
  void onBeaconServiceConnect();
}
