/*
 * Wraps a native annotation derived from VDARAnnotationInternal and forwards its prepared() call
 * to native code by handle.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARSpeechSynthAnnotationInternal extends VDARAnnotationInternal {
  /**
   * Holds the derived handle, while the superclass receives the upcast one.
   */
  public long swigCPtr;

  public VDARSpeechSynthAnnotationInternal(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VDARSpeechSynthAnnotationInternal_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARSpeechSynthAnnotationInternal obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the inherited flag first leaves super.delete() seeing the object as not owned.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARSpeechSynthAnnotationInternal(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void prepared() {
    VDARSDKEngineJNI.VDARSpeechSynthAnnotationInternal_prepared(swigCPtr, this);
  }

}
