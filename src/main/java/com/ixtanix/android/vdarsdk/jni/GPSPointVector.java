/*
 * Wraps a native vector of GPSPoint objects: each method forwards to VDARSDKEngineJNI with the
 * stored pointer, and delete frees the native vector only while this wrapper owns it. The no-arg
 * constructor creates an owned vector, and iterator hands back an owning GPSPointVectorIterator.
 */
package com.ixtanix.android.vdarsdk.jni;

public class GPSPointVector implements Iterable {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public GPSPointVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPSPointVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before the native free and zeroing swigCPtr afterwards makes a second
   * call a no-op, whether it comes from finalize or from user code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_GPSPointVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GPSPointVector() {
    this(VDARSDKEngineJNI.new_GPSPointVector(), true);
  }

  public void add(GPSPoint x) {
    VDARSDKEngineJNI.GPSPointVector_add(swigCPtr, this, GPSPoint.getCPtr(x), x);
  }

  public long capacity() {
    return VDARSDKEngineJNI.GPSPointVector_capacity(swigCPtr, this);
  }

  public void clear() {
    VDARSDKEngineJNI.GPSPointVector_clear(swigCPtr, this);
  }

  /**
   * The point wrapper is built with ownership false, so letting it be collected frees nothing
   * native.
   */
  public GPSPoint get(int i) {
    return new GPSPoint(VDARSDKEngineJNI.GPSPointVector_get(swigCPtr, this, i), false);
  }

  public boolean isEmpty() {
    return VDARSDKEngineJNI.GPSPointVector_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    VDARSDKEngineJNI.GPSPointVector_reserve(swigCPtr, this, n);
  }

  public void set(int i, GPSPoint val) {
    VDARSDKEngineJNI.GPSPointVector_set(swigCPtr, this, i, GPSPoint.getCPtr(val), val);
  }

  public long size() {
    return VDARSDKEngineJNI.GPSPointVector_size(swigCPtr, this);
  }

  @Override
  public GPSPointVectorIterator iterator() {
    return new GPSPointVectorIterator(VDARSDKEngineJNI.GPSPointVector_iterator(swigCPtr, this), true);
  }

}
