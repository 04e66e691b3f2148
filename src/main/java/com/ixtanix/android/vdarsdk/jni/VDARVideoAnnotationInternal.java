/*
 * Wraps a native annotation derived from VDARAnnotationInternal and sends prepared() to native
 * code through its own handle.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARVideoAnnotationInternal extends VDARAnnotationInternal {
  /**
   * Keeps the derived handle, separate from the upcast handle given to the superclass.
   */
  public long swigCPtr;

  public VDARVideoAnnotationInternal(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VDARVideoAnnotationInternal_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARVideoAnnotationInternal obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The inherited flag is cleared before super.delete() runs, so the parent treats the object
      // as not owned.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARVideoAnnotationInternal(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void prepared() {
    VDARSDKEngineJNI.VDARVideoAnnotationInternal_prepared(swigCPtr, this);
  }

}
