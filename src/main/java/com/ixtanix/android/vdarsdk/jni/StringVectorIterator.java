/*
 * Steps through a StringVector using an owned iterator handle. next() returns the String from
 * next_cpp() typed as Object, so callers that need a String can call next_cpp() directly.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StringVectorIterator implements java.util.Iterator {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public StringVectorIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StringVectorIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_StringVectorIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public boolean hasNext() {
    return VDARSDKEngineJNI.StringVectorIterator_hasNext(swigCPtr, this);
  }

  public Object next() {
    return next_cpp();
  }

  public void remove() {
    VDARSDKEngineJNI.StringVectorIterator_remove(swigCPtr, this);
  }

  /**
   * The vector wrapper is passed along with its handle for the call. A null vector gives handle 0.
   */
  public StringVectorIterator(StringVector vector) {
    this(VDARSDKEngineJNI.new_StringVectorIterator(StringVector.getCPtr(vector),vector), true);
  }

  public String next_cpp() {
    return VDARSDKEngineJNI.StringVectorIterator_next_cpp(swigCPtr, this);
  }

}
