/*
 * Walks a StringStringMap through an iterator handle owned by this wrapper. hasNext(), next() and
 * remove() forward to VDARSDKEngineJNI, and each next() wraps the returned entry handle in a new
 * StringStringMapIteratorElement that owns it and later frees it.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StringStringMapIterator implements java.util.Iterator<StringStringMapIteratorElement> {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public StringStringMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StringStringMapIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Frees the iterator handle only while this wrapper owns it, then sets it to 0, so a finalize()
   * after an explicit delete() does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_StringStringMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public boolean hasNext() {
    return VDARSDKEngineJNI.StringStringMapIterator_hasNext(swigCPtr, this);
  }
  public void remove() {
    VDARSDKEngineJNI.StringStringMapIterator_remove(swigCPtr, this);
  }

  public StringStringMapIteratorElement next() {
    return new StringStringMapIteratorElement(VDARSDKEngineJNI.StringStringMapIterator_next(swigCPtr, this), true);
  }

  public StringStringMapIterator(StringStringMap map) {
    this(VDARSDKEngineJNI.new_StringStringMapIterator(StringStringMap.getCPtr(map),map), true);
  }

}
