/*
 * Wraps a native annotation in the VDARAnnotationInternal family. It forwards rmsChanged,
 * recognizedText and prepared calls to native code through its own handle.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARSpeechRecAnnotationInternal extends VDARAnnotationInternal {
  /**
   * Hides the parent's handle: the constructor gives the superclass the upcast handle and keeps
   * the derived one here.
   */
  public long swigCPtr;

  public VDARSpeechRecAnnotationInternal(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VDARSpeechRecAnnotationInternal_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARSpeechRecAnnotationInternal obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The inherited ownership flag is cleared before super.delete() is reached, so the parent
      // sees the object as not owned.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARSpeechRecAnnotationInternal(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void rmsChanged(float rmsdB) {
    VDARSDKEngineJNI.VDARSpeechRecAnnotationInternal_rmsChanged(swigCPtr, this, rmsdB);
  }

  public void recognizedText(String text) {
    VDARSDKEngineJNI.VDARSpeechRecAnnotationInternal_recognizedText(swigCPtr, this, text);
  }

  public void prepared() {
    VDARSDKEngineJNI.VDARSpeechRecAnnotationInternal_prepared(swigCPtr, this);
  }

}
