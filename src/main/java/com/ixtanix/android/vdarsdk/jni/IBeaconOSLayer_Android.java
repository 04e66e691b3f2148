/*
 * Android-side beacon layer wrapper: start and stop control the native layer, registerSensor and
 * unregisterSensor manage beacons keyed by uuid, major and minor, and updateSensorData feeds a
 * distance and RSSI reading for one sensor key. Each method returns the native call's boolean
 * result.
 */
package com.ixtanix.android.vdarsdk.jni;

public class IBeaconOSLayer_Android extends IBeaconOSLayer {
  public long swigCPtr;

  public IBeaconOSLayer_Android(long cPtr, boolean cMemoryOwn) {
    // The pointer is upcast for IBeaconOSLayer, which upcasts again for VDARObject, so each level
    // holds the pointer for its own type.
    super(VDARSDKEngineJNI.IBeaconOSLayer_Android_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBeaconOSLayer_Android obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_IBeaconOSLayer_Android(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean start() {
    return VDARSDKEngineJNI.IBeaconOSLayer_Android_start(swigCPtr, this);
  }

  public boolean stop() {
    return VDARSDKEngineJNI.IBeaconOSLayer_Android_stop(swigCPtr, this);
  }

  public boolean registerSensor(String uuid, int major, int minor, boolean triggerContent) {
    return VDARSDKEngineJNI.IBeaconOSLayer_Android_registerSensor(swigCPtr, this, uuid, major, minor, triggerContent);
  }

  public boolean unregisterSensor(String uuid, int major, int minor) {
    return VDARSDKEngineJNI.IBeaconOSLayer_Android_unregisterSensor(swigCPtr, this, uuid, major, minor);
  }

  public boolean updateSensorData(String sensorKey, float distance, float rssi) {
    return VDARSDKEngineJNI.IBeaconOSLayer_Android_updateSensorData(swigCPtr, this, sensorKey, distance, rssi);
  }

}
