/*
 * Java handle to a native box with minimum and maximum x, y and z. Each getter and setter reads or
 * writes one native field through swigCPtr, so values live only in native memory. Unlike the other
 * handles it does not extend VDARObject: it stores its own ownership flag, and its delete has no
 * base call.
 */
package com.ixtanix.android.vdarsdk.jni;

/**
 * Represents a box.
 */
public class BoundingBox {
  public long swigCPtr;
  /**
   * True only when this handle must free the native box; with false, delete zeroes the pointer but
   * leaves the box in memory.
   */
  public boolean swigCMemOwn;

  public BoundingBox(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BoundingBox obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is cleared before delete_BoundingBox and the pointer zeroed, so a second call, such
   * as finalize after an explicit delete, frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_BoundingBox(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * An owned box that was never deleted explicitly is freed here when the handle is collected.
   */
  public void finalize() {
    delete();
  }

  /**
   * Maximum x position.
   */
  public float getMaxX() {
    return VDARSDKEngineJNI.BoundingBox_maxX_get(swigCPtr, this);
  }

  /**
   * Maximum y position.
   */
  public float getMaxY() {
    return VDARSDKEngineJNI.BoundingBox_maxY_get(swigCPtr, this);
  }

  /**
   * Maximum z position.
   */
  public float getMaxZ() {
    return VDARSDKEngineJNI.BoundingBox_maxZ_get(swigCPtr, this);
  }

  /**
   * Minimum x position..
   */
  public float getMinX() {
    return VDARSDKEngineJNI.BoundingBox_minX_get(swigCPtr, this);
  }

  /**
   * Minimum y position..
   */
  public float getMinY() {
    return VDARSDKEngineJNI.BoundingBox_minY_get(swigCPtr, this);
  }

  /**
   * Minimum z position..
   */
  public float getMinZ() {
    return VDARSDKEngineJNI.BoundingBox_minZ_get(swigCPtr, this);
  }

  /**
   * Reset the bounding box.
   */
  public void reset() {
    VDARSDKEngineJNI.BoundingBox_reset(swigCPtr, this);
  }

  /**
   * Maximum x position.
   */
  public void setMaxX(float value) {
    // Setters write straight into native memory; nothing here checks that a maximum stays at or
    // above its minimum.
    VDARSDKEngineJNI.BoundingBox_maxX_set(swigCPtr, this, value);
  }

  /**
   * Maximum y position.
   */
  public void setMaxY(float value) {
    VDARSDKEngineJNI.BoundingBox_maxY_set(swigCPtr, this, value);
  }

  /**
   * Maximum z position.
   */
  public void setMaxZ(float value) {
    VDARSDKEngineJNI.BoundingBox_maxZ_set(swigCPtr, this, value);
  }

  /**
   * Minimum x position..
   */
  public void setMinX(float value) {
    VDARSDKEngineJNI.BoundingBox_minX_set(swigCPtr, this, value);
  }

  /**
   * Minimum y position..
   */
  public void setMinY(float value) {
    VDARSDKEngineJNI.BoundingBox_minY_set(swigCPtr, this, value);
  }

  /**
   * Minimum z position..
   */
  public void setMinZ(float value) {
    VDARSDKEngineJNI.BoundingBox_minZ_set(swigCPtr, this, value);
  }

  /**
   * Allocates a new native box and takes ownership, so delete or finalize will free it.
   */
  public BoundingBox() {
    this(VDARSDKEngineJNI.new_BoundingBox(), true);
  }

}
