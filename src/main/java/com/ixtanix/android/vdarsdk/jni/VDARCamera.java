/*
 * Wraps a native camera object held as a raw pointer and forwards frame-size and screen-size
 * settings to it through native calls.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARCamera {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public VDARCamera(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARCamera obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARCamera(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  /**
   * The wrapper is built non-owning, so delete and finalize only zero the pointer and never free
   * the native camera.
   */
  public static VDARCamera get() {
    return new VDARCamera(VDARSDKEngineJNI.VDARCamera_get(), false);
  }

  public void setCameraDeviceFrameSize(long w, long h) {
    VDARSDKEngineJNI.VDARCamera_setCameraDeviceFrameSize(swigCPtr, this, w, h);
  }

  public void setScreenSize(long w, long h) {
    VDARSDKEngineJNI.VDARCamera_setScreenSize(swigCPtr, this, w, h);
  }

}
