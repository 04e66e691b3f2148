/*
 * Stand-in for the AR SDK vendor's beacon library (vidibeacon, a beacon scanner over Bluetooth LE).
 * The beacon radio is a device part not rebuilt here: nothing is ever scanned or ranged; the classes
 * only carry the state the SDK reads and writes. Member names are the ones the SDK calls.
 */
package com.ixtanix.vidibeacon;

import java.util.Collection;

/** Told the beacons heard in a ranged region. */
public interface RangeNotifier {
  void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region);
}
