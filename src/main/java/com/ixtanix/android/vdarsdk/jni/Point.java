/*
 * Native 3D point with float x, y and z, read and written through per-field native accessors, plus
 * an isZero test computed natively. Three constructors build an owned native point: empty, from x
 * and y, or from all three coordinates.
 */
package com.ixtanix.android.vdarsdk.jni;

public class Point {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public Point(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Point obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that finalize and an explicit call can't both reach the native free; the flag
   * is cleared before freeing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_Point(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setX(float value) {
    VDARSDKEngineJNI.Point_x_set(swigCPtr, this, value);
  }

  public float getX() {
    return VDARSDKEngineJNI.Point_x_get(swigCPtr, this);
  }

  public void setY(float value) {
    VDARSDKEngineJNI.Point_y_set(swigCPtr, this, value);
  }

  public float getY() {
    return VDARSDKEngineJNI.Point_y_get(swigCPtr, this);
  }

  public void setZ(float value) {
    VDARSDKEngineJNI.Point_z_set(swigCPtr, this, value);
  }

  public float getZ() {
    return VDARSDKEngineJNI.Point_z_get(swigCPtr, this);
  }

  public boolean isZero() {
    return VDARSDKEngineJNI.Point_isZero(swigCPtr, this);
  }

  public Point() {
    this(VDARSDKEngineJNI.new_Point__SWIG_0(), true);
  }

  public Point(float x_, float y_, float z_) {
    this(VDARSDKEngineJNI.new_Point__SWIG_1(x_, y_, z_), true);
  }

  /**
   * The two-argument form leaves z to the native constructor.
   */
  public Point(float x_, float y_) {
    this(VDARSDKEngineJNI.new_Point__SWIG_2(x_, y_), true);
  }

}
