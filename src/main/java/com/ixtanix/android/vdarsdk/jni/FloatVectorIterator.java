/*
 * Walks a native FloatVector through java.util.Iterator, with each call forwarded to a native
 * iterator. next boxes each float, while next_cpp returns it unboxed.
 */
package com.ixtanix.android.vdarsdk.jni;

import java.util.Iterator;

public class FloatVectorIterator implements Iterator {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public FloatVectorIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FloatVectorIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_FloatVectorIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FloatVectorIterator(FloatVector container) {
    // A null container is sent as pointer 0.
    this(VDARSDKEngineJNI.new_FloatVectorIterator(FloatVector.getCPtr(container), container), true);
  }

  public boolean hasNext() {
    return VDARSDKEngineJNI.FloatVectorIterator_hasNext(swigCPtr, this);
  }

  public Object next() {
      // Autoboxes the float from next_cpp into a Float; call next_cpp directly to avoid the
      // allocation.
      return next_cpp();
  }

  public float next_cpp() {
    return VDARSDKEngineJNI.FloatVectorIterator_next_cpp(swigCPtr, this);
  }

  public void remove() {
    // Removal is handled by the native iterator.
    VDARSDKEngineJNI.FloatVectorIterator_remove(swigCPtr, this);
  }

}
