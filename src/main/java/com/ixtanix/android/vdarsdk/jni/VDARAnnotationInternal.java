/*
 * Wraps an annotation scene node whose playback, visibility, unload and event calls all forward to
 * VDARSDKEngineJNI with this class's own handle. The constructor gives SceneNode an upcast handle
 * and keeps the original in a swigCPtr field that hides the parent's, so each level calls with the
 * handle for its own type.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARAnnotationInternal extends SceneNode {
  public long swigCPtr;
  
  public VDARAnnotationInternal(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VDARAnnotationInternal_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VDARAnnotationInternal obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * swigCMemOwn is the inherited flag. Clearing it here leaves it false before super.delete() runs
   * for the parent's handle.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARAnnotationInternal(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  public boolean unload() {
    return VDARSDKEngineJNI.VDARAnnotationInternal_unload(swigCPtr, this);
  }

  public boolean isPlaying() {
    return VDARSDKEngineJNI.VDARAnnotationInternal_isPlaying(swigCPtr, this);
  }

  public boolean start(long startTime, long fadeInDuration) {
    return VDARSDKEngineJNI.VDARAnnotationInternal_start(swigCPtr, this, startTime, fadeInDuration);
  }

  public boolean stop() {
    return VDARSDKEngineJNI.VDARAnnotationInternal_stop(swigCPtr, this);
  }

  /**
   * The event is sent as its int code from swigValue(); a null t throws NullPointerException
   * before any call is made.
   */
  public void doJavascriptEvents(EventType t, float x, float y) {
    VDARSDKEngineJNI.VDARAnnotationInternal_doJavascriptEvents__SWIG_0(swigCPtr, this, t.swigValue(), x, y);
  }

  public void doJavascriptEvents(EventType t) {
    VDARSDKEngineJNI.VDARAnnotationInternal_doJavascriptEvents__SWIG_1(swigCPtr, this, t.swigValue());
  }

  public boolean show() {
    return VDARSDKEngineJNI.VDARAnnotationInternal_show(swigCPtr, this);
  }

  public boolean hide(boolean instantaneous) {
    return VDARSDKEngineJNI.VDARAnnotationInternal_hide(swigCPtr, this, instantaneous);
  }

}
