/*
 * Wraps a list of strings behind swigCPtr, forwarding size, capacity, reserve, add and indexed
 * get/set with this wrapper to VDARSDKEngineJNI. iterator() returns a StringVectorIterator that
 * owns its own handle. Whether delete() frees the list depends on swigCMemOwn: the no-argument
 * constructor passes true, while wrappers built with false, such as those from
 * StringVectorStringUnorderedMap.get, only drop their handle.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StringVector implements Iterable {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Null gives handle 0; StringVectorStringUnorderedMap.set and the StringVectorIterator
   * constructor use this to pass vectors on.
   */
  public static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Zeroing the handle after the first call turns a second delete() or a later finalize() into a
   * no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public long size() {
    return VDARSDKEngineJNI.StringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return VDARSDKEngineJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    VDARSDKEngineJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return VDARSDKEngineJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    VDARSDKEngineJNI.StringVector_clear(swigCPtr, this);
  }

  public void add(String x) {
    VDARSDKEngineJNI.StringVector_add(swigCPtr, this, x);
  }

  public String get(int i) {
    return VDARSDKEngineJNI.StringVector_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    VDARSDKEngineJNI.StringVector_set(swigCPtr, this, i, val);
  }

  public StringVectorIterator iterator() {
    return new StringVectorIterator(VDARSDKEngineJNI.StringVector_iterator(swigCPtr, this), true);
  }

  public StringVector() {
    this(VDARSDKEngineJNI.new_StringVector(), true);
  }

}
