/*
 * Iterates a native VDARCodeImpl vector for Java: hasNext and next_cpp query the native iterator,
 * next returns the same element typed as Object for the raw Iterator interface, and remove is
 * forwarded natively.
 */
package com.ixtanix.android.vdarsdk.jni;

import java.util.Iterator;

public class VDARCodeImplVectorIterator implements Iterator {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public VDARCodeImplVectorIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARCodeImplVectorIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARCodeImplVectorIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public boolean hasNext() {
    return VDARSDKEngineJNI.VDARCodeImplVectorIterator_hasNext(swigCPtr, this);
  }

  public Object next() {
    return next_cpp();
  }

  /**
   * The element wrapper is non-owning, so deleting it never frees the element itself.
   */
  public VDARCodeImpl next_cpp() {
    return new VDARCodeImpl(VDARSDKEngineJNI.VDARCodeImplVectorIterator_next_cpp(swigCPtr, this), false);
  }

  public void remove() {
    VDARSDKEngineJNI.VDARCodeImplVectorIterator_remove(swigCPtr, this);
  }

  /**
   * Builds an owning iterator over v; a null v passes pointer 0 to the native constructor.
   */
  public VDARCodeImplVectorIterator(VDARCodeImplVector v) {
    this(VDARSDKEngineJNI.new_VDARCodeImplVectorIterator(VDARCodeImplVector.getCPtr(v), v), true);
  }

}
