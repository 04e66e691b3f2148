/*
 * Holds rendering settings in a native object: fullscreen and hidden flags, projection and pose
 * matrices, and opacity. Each of these is read and written through its own native getter and
 * setter. The default constructor allocates and owns the native object. chain passes another
 * instance to the native side and wraps the address it returns.
 */
package com.ixtanix.android.vdarsdk.jni;

public class RenderingParameters {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public RenderingParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RenderingParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_RenderingParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public void setRenderingFullscreen(boolean value) {
    VDARSDKEngineJNI.RenderingParameters_renderingFullscreen_set(swigCPtr, this, value);
  }

  public boolean getRenderingFullscreen() {
    return VDARSDKEngineJNI.RenderingParameters_renderingFullscreen_get(swigCPtr, this);
  }

  public void setHidden(boolean value) {
    VDARSDKEngineJNI.RenderingParameters_hidden_set(swigCPtr, this, value);
  }

  public boolean getHidden() {
    return VDARSDKEngineJNI.RenderingParameters_hidden_get(swigCPtr, this);
  }

  /**
   * The matrix setters pass the address and the wrapper, and a null matrix is sent as 0.
   */
  public void setProjectionMatrix(VDARMatrix4x4 value) {
    VDARSDKEngineJNI.RenderingParameters_projectionMatrix_set(swigCPtr, this, VDARMatrix4x4.getCPtr(value), value);
  }

  /**
   * The returned matrix wrapper does not own its native memory, so deleting it frees nothing. A 0
   * address gives null, and getPose works the same way.
   */
  public VDARMatrix4x4 getProjectionMatrix() {
    long cPtr = VDARSDKEngineJNI.RenderingParameters_projectionMatrix_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VDARMatrix4x4(cPtr, false);
  }

  public void setPose(VDARMatrix4x4 value) {
    VDARSDKEngineJNI.RenderingParameters_pose_set(swigCPtr, this, VDARMatrix4x4.getCPtr(value), value);
  }

  public VDARMatrix4x4 getPose() {
    long cPtr = VDARSDKEngineJNI.RenderingParameters_pose_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VDARMatrix4x4(cPtr, false);
  }

  public void setOpacity(float value) {
    VDARSDKEngineJNI.RenderingParameters_opacity_set(swigCPtr, this, value);
  }

  public float getOpacity() {
    return VDARSDKEngineJNI.RenderingParameters_opacity_get(swigCPtr, this);
  }

  public RenderingParameters chain(RenderingParameters list) {
    // The result is non-owning. Unlike the matrix getters, it is built even when the native
    // address is 0, which gives a wrapper rather than null. A null list argument is sent as 0.
    return new RenderingParameters(VDARSDKEngineJNI.RenderingParameters_chain(swigCPtr, this, RenderingParameters.getCPtr(list), list), false);
  }

  public RenderingParameters() {
    this(VDARSDKEngineJNI.new_RenderingParameters(), true);
  }

}
