/*
 * Stand-in for the AR SDK vendor's beacon library (vidibeacon, a beacon scanner over Bluetooth LE).
 * The beacon radio is a device part not rebuilt here: nothing is ever scanned or ranged; the classes
 * only carry the state the SDK reads and writes. Member names are the ones the SDK calls.
 */
package com.ixtanix.vidibeacon;

/** One beacon heard: its signal strength and estimated distance in meters. */
public class Beacon {
  /** The signal strength. */
  public int e;
  private double distance;

  public int getRSSI() {
    return e;
  }

  public void setRssi(int rssi) {
    this.e = rssi;
  }

  /** The estimated distance. */
  public double a() {
    return distance;
  }

  public double getDistance() {
    return distance;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }
}
