/*
 * Java handle for a native vision sensor derived from Sensor, with no operations beyond lifetime
 * handling.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VisionSensor extends Sensor {
  public long swigCPtr;

  public VisionSensor(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VisionSensor_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VisionSensor obj) {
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

}
