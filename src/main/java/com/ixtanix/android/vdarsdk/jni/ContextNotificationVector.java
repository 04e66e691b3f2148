/*
 * Wraps a native growable list of ContextNotification records. Size, capacity, reserve, clear,
 * element access and iteration each run as one native call. Elements returned by get, and by its
 * iterator's next_cpp, are non-owning wrappers, so deleting them never frees an element. The
 * iterator is created owning, so its native memory goes with that wrapper.
 */
package com.ixtanix.android.vdarsdk.jni;

/**
 * Implements the raw Iterable type, so a for-each loop yields Object values that must be cast to
 * ContextNotification.
 */
public class ContextNotificationVector implements Iterable {
  public long swigCPtr;
  /**
   * True when this wrapper must free the native vector in delete; getContextNotifications and the
   * no-argument constructor both set it.
   */
  public boolean swigCMemOwn;

  public ContextNotificationVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ContextNotificationVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_ContextNotificationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ContextNotificationVector() {
    this(VDARSDKEngineJNI.new_ContextNotificationVector(), true);
  }

  public long size() {
    // Sizes cross as long, while get and set take an int index.
    return VDARSDKEngineJNI.ContextNotificationVector_size(swigCPtr, this);
  }

  public long capacity() {
    return VDARSDKEngineJNI.ContextNotificationVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    VDARSDKEngineJNI.ContextNotificationVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return VDARSDKEngineJNI.ContextNotificationVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    VDARSDKEngineJNI.ContextNotificationVector_clear(swigCPtr, this);
  }

  public ContextNotification get(int i) {
    // Returns a new non-owning wrapper on each call, even for the same index.
    return new ContextNotification(VDARSDKEngineJNI.ContextNotificationVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, ContextNotification val) {
    // The element is passed by pointer; a null val is sent as 0.
    VDARSDKEngineJNI.ContextNotificationVector_set(swigCPtr, this, i, ContextNotification.getCPtr(val), val);
  }

  public void add(ContextNotification x) {
    VDARSDKEngineJNI.ContextNotificationVector_add(swigCPtr, this, ContextNotification.getCPtr(x), x);
  }

  public ContextNotificationVectorIterator iterator() {
    // The iterator wrapper owns its native iterator and frees it in its own delete.
    return new ContextNotificationVectorIterator(VDARSDKEngineJNI.ContextNotificationVector_iterator(swigCPtr, this), true);
  }

}
