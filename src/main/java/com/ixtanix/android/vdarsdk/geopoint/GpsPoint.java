/*
 * Holds one latitude and longitude pair as floats, set once in the constructor and read only
 * through the two getters.
 */
package com.ixtanix.android.vdarsdk.geopoint;

/**
 * A position in degrees.
 */
public class GpsPoint {
    private final float latitude;
    private final float longitude;

    public GpsPoint(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }
}
