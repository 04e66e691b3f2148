/*
 * Wraps a native vector of VDARCodeImpl elements, forwarding add, get, set, size, capacity,
 * reserve and clear to native calls. Element wrappers from get hold no ownership, and iteration
 * goes through a separately owned native iterator.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARCodeImplVector implements java.lang.Iterable {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public VDARCodeImplVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARCodeImplVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARCodeImplVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  /**
   * A null x passes pointer 0 to the native add.
   */
  public void add(VDARCodeImpl x) {
    VDARSDKEngineJNI.VDARCodeImplVector_add(swigCPtr, this, VDARCodeImpl.getCPtr(x), x);
  }

  public long capacity() {
    return VDARSDKEngineJNI.VDARCodeImplVector_capacity(swigCPtr, this);
  }

  public void clear() {
    VDARSDKEngineJNI.VDARCodeImplVector_clear(swigCPtr, this);
  }

  /**
   * The index is an int while size returns a long, so a loop bounded by size must cast it down.
   */
  public VDARCodeImpl get(int i) {
    return new VDARCodeImpl(VDARSDKEngineJNI.VDARCodeImplVector_get(swigCPtr, this, i), false);
  }

  public boolean isEmpty() {
    return VDARSDKEngineJNI.VDARCodeImplVector_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    VDARSDKEngineJNI.VDARCodeImplVector_reserve(swigCPtr, this, n);
  }

  public void set(int i, VDARCodeImpl val) {
    VDARSDKEngineJNI.VDARCodeImplVector_set(swigCPtr, this, i, VDARCodeImpl.getCPtr(val), val);
  }

  public long size() {
    return VDARSDKEngineJNI.VDARCodeImplVector_size(swigCPtr, this);
  }

  /**
   * Each call allocates a new iterator wrapper that owns its native iterator and frees it when
   * deleted or finalized.
   */
  public VDARCodeImplVectorIterator iterator() {
    return new VDARCodeImplVectorIterator(VDARSDKEngineJNI.VDARCodeImplVector_iterator(swigCPtr, this), true);
  }

  /**
   * Allocates a new native vector that this wrapper owns and frees on delete.
   */
  public VDARCodeImplVector() {
    this(VDARSDKEngineJNI.new_VDARCodeImplVector(), true);
  }

}
