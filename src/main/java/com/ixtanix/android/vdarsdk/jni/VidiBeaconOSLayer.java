/*
 * Java handle for a native beacon OS-layer object, layered on VDARObject. It holds its own native
 * address next to the upcast address given to the superclass.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VidiBeaconOSLayer extends VDARObject {
  /**
   * This class's own native address, kept apart from the superclass's, which receives the result
   * of the upcast call.
   */
  public long swigCPtr;

  public VidiBeaconOSLayer(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VidiBeaconOSLayer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VidiBeaconOSLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VidiBeaconOSLayer(swigCPtr);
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

}
