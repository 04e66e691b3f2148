package com.ixtanix.android.vdarsdk;

import java.util.ArrayList;

/**
 * Watches for the SDK's GPS points near the device and tells its receivers. Detection runs between
 * start and stop, with the given interval (ms), distance (m), count and radius (m).
 */
public class VDARNearbyGPSManager {
    public final ArrayList<VDARNearbyGPSManagerEventReceiver> receivers = new ArrayList<>();
    public boolean detecting = false;
    public long minTime = 60000;
    public float minDistance = 50;
    public int maxPoints = 10;
    public float radius = 500;

    public void registerEventReceiver(VDARNearbyGPSManagerEventReceiver receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public void unregisterEventReceiver(VDARNearbyGPSManagerEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void startNearbyGPSDetection() {
        detecting = true;
    }

    public void startNearbyGPSDetection(long minTime, float minDistance, int maxPoints, float radius) {
        this.minTime = minTime;
        this.minDistance = minDistance;
        this.maxPoints = maxPoints;
        this.radius = radius;
        detecting = true;
    }

    public void stopNearbyGPSDetection() {
        detecting = false;
    }
}
