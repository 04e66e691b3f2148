/*
 * Wraps a native HTML annotation, keeping its own pointer while the superclass holds the base
 * pointer from the native upcast; JavaScript evaluation and model-path lookup are forwarded
 * natively.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARHTMLAnnotationInternal extends VDARAnnotationInternal {
  public long swigCPtr;

  public VDARHTMLAnnotationInternal(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VDARHTMLAnnotationInternal_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARHTMLAnnotationInternal obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clearing the inherited owner flag before super.delete runs means the base class sees a
   * non-owning wrapper.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARHTMLAnnotationInternal(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void evalAnnotationJS(String js) {
    VDARSDKEngineJNI.VDARHTMLAnnotationInternal_evalAnnotationJS(swigCPtr, this, js);
  }

  public void finalize() {
    delete();
  }

  public String getModelPath() {
    return VDARSDKEngineJNI.VDARHTMLAnnotationInternal_getModelPath(swigCPtr, this);
  }

}
