/*
 * Wraps a native growable list of floats. Size, capacity, reserve, clear, element access and add
 * each map to one native call, and values are copied across as plain floats. iterator returns an
 * owning FloatVectorIterator.
 */
package com.ixtanix.android.vdarsdk.jni;

/**
 * Raw Iterable: a for-each loop yields Object values, which are boxed Floats.
 */
public class FloatVector implements Iterable {
  public long swigCPtr;
  /**
   * When true, delete frees the native list; the no-argument constructor sets it.
   */
  public boolean swigCMemOwn;

  public FloatVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FloatVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_FloatVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FloatVector() {
    this(VDARSDKEngineJNI.new_FloatVector(), true);
  }

  public long size() {
    return VDARSDKEngineJNI.FloatVector_size(swigCPtr, this);
  }

  public long capacity() {
    return VDARSDKEngineJNI.FloatVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    VDARSDKEngineJNI.FloatVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return VDARSDKEngineJNI.FloatVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    VDARSDKEngineJNI.FloatVector_clear(swigCPtr, this);
  }

  public float get(int i) {
    // The index is an int even though size reports a long.
    return VDARSDKEngineJNI.FloatVector_get(swigCPtr, this, i);
  }

  public void set(int i, float val) {
    VDARSDKEngineJNI.FloatVector_set(swigCPtr, this, i, val);
  }

  public void add(float x) {
    VDARSDKEngineJNI.FloatVector_add(swigCPtr, this, x);
  }

  public FloatVectorIterator iterator() {
    // The iterator owns its native iterator.
    return new FloatVectorIterator(VDARSDKEngineJNI.FloatVector_iterator(swigCPtr, this), true);
  }

}
