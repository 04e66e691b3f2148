/*
 * Native iterator over a GPSPointVector, exposed as a raw java.util.Iterator whose next returns
 * GPSPoint objects through next_cpp. hasNext, next and remove each forward to the native iterator,
 * and delete frees it once when owned.
 */
package com.ixtanix.android.vdarsdk.jni;

import java.util.Iterator;

public class GPSPointVectorIterator implements Iterator {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public GPSPointVectorIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPSPointVectorIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_GPSPointVectorIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GPSPointVectorIterator(GPSPointVector v) {
    // A null vector is passed to the native constructor as pointer 0.
    this(VDARSDKEngineJNI.new_GPSPointVectorIterator(GPSPointVector.getCPtr(v), v), true);
  }

  @Override
  public boolean hasNext() {
    return VDARSDKEngineJNI.GPSPointVectorIterator_hasNext(swigCPtr, this);
  }

  /**
   * The returned point is a non-owning wrapper, so it never frees the native point.
   */
  public GPSPoint next_cpp() {
    return new GPSPoint(VDARSDKEngineJNI.GPSPointVectorIterator_next_cpp(swigCPtr, this), false);
  }

  @Override
  public void remove() {
    VDARSDKEngineJNI.GPSPointVectorIterator_remove(swigCPtr, this);
  }

  @Override
  public Object next() {
    return next_cpp();
  }

}
