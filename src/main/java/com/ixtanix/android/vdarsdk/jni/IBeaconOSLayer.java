/*
 * Base wrapper for a native beacon layer, adding only ownership-aware cleanup over VDARObject.
 */
package com.ixtanix.android.vdarsdk.jni;

public class IBeaconOSLayer extends VDARObject {
  public long swigCPtr;

  public IBeaconOSLayer(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.IBeaconOSLayer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBeaconOSLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Frees at this level first, which clears the inherited swigCMemOwn, so VDARObject's delete then
   * finds nothing left to free.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_IBeaconOSLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

}
