package com.ixtanix.android.vdarsdk;

import com.ixtanix.android.vdarsdk.geopoint.VDARGPSPoint;

import java.util.List;

/**
 * Receives the GPS points found near a queried position by VDARNearbyGPSManager.
 */
public interface VDARNearbyGPSManagerEventReceiver {
    void onNewNearbyGPSPoints(List<VDARGPSPoint> gpsPoints, float queriedLatitude, float queriedLongitude);
}
