/*
 * Stand-in for the AR SDK vendor's beacon library (vidibeacon, a beacon scanner over Bluetooth LE).
 * The beacon radio is a device part not rebuilt here: nothing is ever scanned or ranged; the classes
 * only carry the state the SDK reads and writes. Member names are the ones the SDK calls.
 */
package com.ixtanix.vidibeacon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A set of beacons matched by their identifiers (null matches any). */
public class Region {
  private final String uniqueId;
  private final List<Identifier> identifiers;
  private final String bluetoothAddress;

  public Region(String uniqueId, Identifier id1, Identifier id2, Identifier id3) {
    this(uniqueId, new ArrayList<>(Arrays.asList(id1, id2, id3)), null);
  }

  public Region(String uniqueId, List<Identifier> identifiers, String bluetoothAddress) {
    this.uniqueId = uniqueId;
    this.identifiers = identifiers;
    this.bluetoothAddress = bluetoothAddress;
  }

  /** The first identifier (the beacon's UUID), or null. */
  public Identifier a() {
    return identifiers.isEmpty() ? null : identifiers.get(0);
  }

  /** The second identifier (major), or null. */
  public Identifier b() {
    return identifiers.size() > 1 ? identifiers.get(1) : null;
  }

  /** The third identifier (minor), or null. */
  public Identifier c() {
    return identifiers.size() > 2 ? identifiers.get(2) : null;
  }

  /** Regions are the same when made with the same unique id. */
  @Override
  public boolean equals(Object o) {
    return o instanceof Region && uniqueId.equals(((Region) o).uniqueId);
  }

  @Override
  public int hashCode() {
    return uniqueId.hashCode();
  }
}
