/*
 * Wraps a native object by handle and forwards retain() and release() to native code.
 * VDARPoseFilter extends this class.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARObject {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public VDARObject(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // At most one native free per wrapper: ownership is dropped first and the handle zeroed, so
    // later calls from finalize() or a subclass's super.delete() return at once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARObject(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void retain() {
    VDARSDKEngineJNI.VDARObject_retain(swigCPtr, this);
  }

  public void release() {
    VDARSDKEngineJNI.VDARObject_release(swigCPtr, this);
  }

  public VDARObject() {
    this(VDARSDKEngineJNI.new_VDARObject(), true);
  }

}
