/*
 * Wraps a list of numbers behind swigCPtr, with elements passed as long and indices as int. size,
 * capacity, reserve, add, get and set forward to VDARSDKEngineJNI. iterator() yields an owning
 * UnsignedIntVectorIterator, and delete() or finalization releases the list once, only if
 * swigCMemOwn is true.
 */
package com.ixtanix.android.vdarsdk.jni;

public class UnsignedIntVector implements Iterable {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public UnsignedIntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Null gives handle 0, which the UnsignedIntVectorIterator constructor passes on.
   */
  public static long getCPtr(UnsignedIntVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Zeroing the handle after the first call turns later delete() and finalize() calls into no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_UnsignedIntVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public long size() {
    return VDARSDKEngineJNI.UnsignedIntVector_size(swigCPtr, this);
  }

  public long capacity() {
    return VDARSDKEngineJNI.UnsignedIntVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    VDARSDKEngineJNI.UnsignedIntVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return VDARSDKEngineJNI.UnsignedIntVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    VDARSDKEngineJNI.UnsignedIntVector_clear(swigCPtr, this);
  }

  public void add(long x) {
    VDARSDKEngineJNI.UnsignedIntVector_add(swigCPtr, this, x);
  }

  public long get(int i) {
    return VDARSDKEngineJNI.UnsignedIntVector_get(swigCPtr, this, i);
  }

  public void set(int i, long val) {
    VDARSDKEngineJNI.UnsignedIntVector_set(swigCPtr, this, i, val);
  }

  public UnsignedIntVectorIterator iterator() {
    return new UnsignedIntVectorIterator(VDARSDKEngineJNI.UnsignedIntVector_iterator(swigCPtr, this), true);
  }

  public UnsignedIntVector() {
    this(VDARSDKEngineJNI.new_UnsignedIntVector(), true);
  }

}
