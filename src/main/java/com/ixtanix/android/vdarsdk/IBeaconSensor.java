/*
 * Holds the last RSSI and distance for one iBeacon sensor. The defaults -999 and -1 mean not
 * detected, the same values IBeaconSensorOSLayer returns for stale beacons.
 */
package com.ixtanix.android.vdarsdk;

public class IBeaconSensor extends Sensor {

    public float rssi = -999;
    public float distance = -1;

    public IBeaconSensor(String id) {
        super(id);
    }

    public float getDistance() {
        return distance;
    }

    public float getRssi() {
        return rssi;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setRssi(float rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "iBeacon Sensor " + sensorId + ", triggered: " + (triggered?"yes":"no");
    }

    @Override
    public String getType() {
        return "iBeacon";
    }
}
