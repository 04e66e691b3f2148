/*
 * Iterates a StringVectorStringUnorderedMap through an owned iterator handle. hasNext(), next()
 * and remove() forward to VDARSDKEngineJNI, and next() wraps each entry handle in a new
 * StringVectorStringUnorderedMapIteratorElement that owns it.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StringVectorStringUnorderedMapIterator implements java.util.Iterator<StringVectorStringUnorderedMapIteratorElement> {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public StringVectorStringUnorderedMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StringVectorStringUnorderedMapIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Only an owning wrapper releases the handle. The flag is cleared first and the handle zeroed
   * afterwards, so a second delete() or the finalizer does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_StringVectorStringUnorderedMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public boolean hasNext() {
    return VDARSDKEngineJNI.StringVectorStringUnorderedMapIterator_hasNext(swigCPtr, this);
  }
  public void remove() {
    VDARSDKEngineJNI.StringVectorStringUnorderedMapIterator_remove(swigCPtr, this);
  }

  public StringVectorStringUnorderedMapIteratorElement next() {
    return new StringVectorStringUnorderedMapIteratorElement(VDARSDKEngineJNI.StringVectorStringUnorderedMapIterator_next(swigCPtr, this), true);
  }

  /**
   * Built from a map wrapper; a null map passes handle 0.
   */
  public StringVectorStringUnorderedMapIterator(StringVectorStringUnorderedMap map) {
    this(VDARSDKEngineJNI.new_StringVectorStringUnorderedMapIterator(StringVectorStringUnorderedMap.getCPtr(map),map), true);
  }

}
