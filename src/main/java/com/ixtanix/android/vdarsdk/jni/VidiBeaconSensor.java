/*
 * Java handle for a native beacon sensor derived from Sensor, exposing only an RSSI reading. An
 * owning wrapper cannot be destroyed from Java.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VidiBeaconSensor extends Sensor {
  public long swigCPtr;

  public VidiBeaconSensor(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VidiBeaconSensor_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VidiBeaconSensor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Reads the RSSI value from the native sensor on each call, with nothing cached.
   */
  public float getRSSI() {
    return VDARSDKEngineJNI.VidiBeaconSensor_getRSSI(swigCPtr, this);
  }

}
