package com.ixtanix.android.vdarsdk;

/**
 * Told when a sensor of a context fires or changes.
 */
public interface VDARSDKSensorEventReceiver {
    void onSensorTriggered(Sensor sensor, VDARContext context);

    void onSensorUpdated(Sensor sensor, VDARContext context);
}
