/*
 * Steps through an UnsignedIntVector using an owned iterator handle. next() returns the long from
 * next_cpp() boxed as an Object, so calling next_cpp() directly avoids the boxing.
 */
package com.ixtanix.android.vdarsdk.jni;

public class UnsignedIntVectorIterator implements java.util.Iterator {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public UnsignedIntVectorIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(UnsignedIntVectorIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Releases the handle only if this wrapper owns it, then zeroes it so a later finalize() does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_UnsignedIntVectorIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public boolean hasNext() {
    return VDARSDKEngineJNI.UnsignedIntVectorIterator_hasNext(swigCPtr, this);
  }

  public Object next() {
    return next_cpp();
  }

  public void remove() {
    VDARSDKEngineJNI.UnsignedIntVectorIterator_remove(swigCPtr, this);
  }

  /**
   * A null vector passes handle 0.
   */
  public UnsignedIntVectorIterator(UnsignedIntVector vector) {
    this(VDARSDKEngineJNI.new_UnsignedIntVectorIterator(UnsignedIntVector.getCPtr(vector),vector), true);
  }

  public long next_cpp() {
    return VDARSDKEngineJNI.UnsignedIntVectorIterator_next_cpp(swigCPtr, this);
  }

}
