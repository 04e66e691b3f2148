/*
 * Exposes a shared native rendering engine. getInstance wraps its address, and the instance
 * methods forward rendering control, event delivery, callback registration and pose updates to
 * VDARSDKEngineJNI. Each native call passes both the stored address and the wrapper itself. The
 * clipping plane values are static and need no instance.
 */
package com.ixtanix.android.vdarsdk.jni;

public class RenderingEngine extends VDARObject {
  public long swigCPtr;
  
  public RenderingEngine(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.RenderingEngine_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RenderingEngine obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_RenderingEngine(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public static float getFarClippingPlane() {
    return VDARSDKEngineJNI.RenderingEngine_farClippingPlane_get();
  }

  public static float getNearClippingPlane() {
    return VDARSDKEngineJNI.RenderingEngine_nearClippingPlane_get();
  }

  /**
   * Returns null when the native side yields 0. Otherwise it builds a new non-owning wrapper on
   * every call, so calling delete on it never frees the engine.
   */
  public static RenderingEngine getInstance() {
    long cPtr = VDARSDKEngineJNI.RenderingEngine_getInstance();
    return (cPtr == 0) ? null : new RenderingEngine(cPtr, false);
  }

  /**
   * A null callback is sent as address 0 through getCPtr, and removeRenderingCallback passes its
   * argument the same way.
   */
  public void addRenderingCallback(RenderingCallbackJava callback) {
    VDARSDKEngineJNI.RenderingEngine_addRenderingCallback(swigCPtr, this, RenderingCallbackJava.getCPtr(callback), callback);
  }

  public boolean getDisplayDebugMode() {
    return VDARSDKEngineJNI.RenderingEngine_getDisplayDebugMode(swigCPtr, this);
  }

  public boolean isRenderingFullscreen() {
    return VDARSDKEngineJNI.RenderingEngine_isRenderingFullscreen(swigCPtr, this);
  }

  /**
   * postEvent and processEvent pass the event identically, by address plus wrapper, with a null
   * event becoming address 0.
   */
  public void postEvent(Event event) {
    VDARSDKEngineJNI.RenderingEngine_postEvent(swigCPtr, this, Event.getCPtr(event), event);
  }

  public void processEvent(Event event) {
    VDARSDKEngineJNI.RenderingEngine_processEvent(swigCPtr, this, Event.getCPtr(event), event);
  }

  public void removeRenderingCallback(RenderingCallbackJava callback) {
    VDARSDKEngineJNI.RenderingEngine_removeRenderingCallback(swigCPtr, this, RenderingCallbackJava.getCPtr(callback), callback);
  }

  public void render(double time) {
    VDARSDKEngineJNI.RenderingEngine_render(swigCPtr, this, time);
  }

  /**
   * The two overloads reach separate native entries, and the one-argument form sends no transition
   * time.
   */
  public boolean runFor(long time, double transitionTime) {
    return VDARSDKEngineJNI.RenderingEngine_runFor__SWIG_0(swigCPtr, this, time, transitionTime);
  }

  public boolean runFor(long time) {
    return VDARSDKEngineJNI.RenderingEngine_runFor__SWIG_1(swigCPtr, this, time);
  }

  /**
   * A null pose is sent as address 0.
   */
  public void setCurrentPose(VDARMatrix4x4 pose) {
    VDARSDKEngineJNI.RenderingEngine_setCurrentPose(swigCPtr, this, VDARMatrix4x4.getCPtr(pose), pose);
  }

  public void setDisplayDebugMode(boolean debug) {
    VDARSDKEngineJNI.RenderingEngine_setDisplayDebugMode(swigCPtr, this, debug);
  }

  public void startRendering() {
    VDARSDKEngineJNI.RenderingEngine_startRendering(swigCPtr, this);
  }

  public void stopAllContent() {
    VDARSDKEngineJNI.RenderingEngine_stopAllContent(swigCPtr, this);
  }

  public void stopRendering() {
    VDARSDKEngineJNI.RenderingEngine_stopRendering(swigCPtr, this);
  }

  public void unloadRenderingData() {
    VDARSDKEngineJNI.RenderingEngine_unloadRenderingData(swigCPtr, this);
  }

}
