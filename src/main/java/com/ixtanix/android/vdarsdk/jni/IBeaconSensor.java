/*
 * Read-only wrapper over a native beacon sensor that returns its distance and RSSI.
 */
package com.ixtanix.android.vdarsdk.jni;

public class IBeaconSensor extends Sensor {
  public long swigCPtr;

  public IBeaconSensor(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.IBeaconSensor_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBeaconSensor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owning wrapper cannot free the native sensor: delete clears ownership and throws, leaving
   * swigCPtr set and skipping super.delete. A non-owning wrapper just zeroes its pointer.
   */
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

  public float getDistance() {
    return VDARSDKEngineJNI.IBeaconSensor_getDistance(swigCPtr, this);
  }

  public float getRSSI() {
    return VDARSDKEngineJNI.IBeaconSensor_getRSSI(swigCPtr, this);
  }

}
