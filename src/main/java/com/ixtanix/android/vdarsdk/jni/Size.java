/*
 * Wraps a native width, height and depth triple of floats. Each getter and setter reads or writes
 * the native field directly, so no value is cached in Java. The public constructors allocate an
 * owned native object, released by delete or finalize; the pointer constructor wraps an existing
 * one with the given ownership.
 */
package com.ixtanix.android.vdarsdk.jni;

public class Size {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public Size(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Size obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees only when owned, then zeroes the pointer so later calls, including finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_Size(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setWidth(float value) {
    VDARSDKEngineJNI.Size_width_set(swigCPtr, this, value);
  }

  public float getWidth() {
    return VDARSDKEngineJNI.Size_width_get(swigCPtr, this);
  }

  public void setHeight(float value) {
    VDARSDKEngineJNI.Size_height_set(swigCPtr, this, value);
  }

  public float getHeight() {
    return VDARSDKEngineJNI.Size_height_get(swigCPtr, this);
  }

  public void setDepth(float value) {
    VDARSDKEngineJNI.Size_depth_set(swigCPtr, this, value);
  }

  public float getDepth() {
    return VDARSDKEngineJNI.Size_depth_get(swigCPtr, this);
  }

  public boolean isZero() {
    return VDARSDKEngineJNI.Size_isZero(swigCPtr, this);
  }

  public Size() {
    this(VDARSDKEngineJNI.new_Size__SWIG_0(), true);
  }

  public Size(float width, float height, float depth) {
    this(VDARSDKEngineJNI.new_Size__SWIG_1(width, height, depth), true);
  }

  /**
   * The two-argument form uses its own native constructor, so depth is set on the native side.
   */
  public Size(float width, float height) {
    this(VDARSDKEngineJNI.new_Size__SWIG_2(width, height), true);
  }

}
