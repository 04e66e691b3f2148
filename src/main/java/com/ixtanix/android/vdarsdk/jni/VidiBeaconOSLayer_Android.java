/*
 * Android-specific beacon OS layer that adds start, stop and sensor-data updates, each forwarded
 * to native code with this object's address. Deletion runs from the most derived class upward, and
 * each level clears its own address.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VidiBeaconOSLayer_Android extends VidiBeaconOSLayer {
  public long swigCPtr;

  public VidiBeaconOSLayer_Android(long cPtr, boolean cMemoryOwn) {
    // The address is upcast before it goes to the parent, while the original is kept here for this
    // class's own native calls.
    super(VDARSDKEngineJNI.VidiBeaconOSLayer_Android_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VidiBeaconOSLayer_Android obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VidiBeaconOSLayer_Android(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }

  public boolean start() {
    return VDARSDKEngineJNI.VidiBeaconOSLayer_Android_start(swigCPtr, this);
  }

  public boolean stop() {
    return VDARSDKEngineJNI.VidiBeaconOSLayer_Android_stop(swigCPtr, this);
  }

  /**
   * Forwards a data string, a dB value and an angle, and returns the native boolean result
   * unchanged.
   */
  public boolean updateSensorData(String data, float dbValue, float angle) {
    return VDARSDKEngineJNI.VidiBeaconOSLayer_Android_updateSensorData(swigCPtr, this, data, dbValue, angle);
  }

}
