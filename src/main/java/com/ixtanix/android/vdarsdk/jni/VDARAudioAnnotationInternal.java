/*
 * Adds an audio-specific prepared() call on top of VDARAnnotationInternal. It keeps its own handle
 * in a swigCPtr that hides the parent's and passes an upcast handle to the parent constructor.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARAudioAnnotationInternal extends VDARAnnotationInternal {
  public long swigCPtr;
  
  public VDARAudioAnnotationInternal(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VDARAudioAnnotationInternal_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VDARAudioAnnotationInternal obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Releases this level's handle if owned, then chains to the parent's delete().
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARAudioAnnotationInternal(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  public void prepared() {
    VDARSDKEngineJNI.VDARAudioAnnotationInternal_prepared(swigCPtr, this);
  }

}
