/*
 * Lets Java iterate a native StringBoolUnorderedMap through the Iterator interface. hasNext, next
 * and remove forward to the native iterator state, and each next wraps the returned entry in a new
 * owned StringBoolUnorderedMapIteratorElement. An iterator can be made from a map directly or
 * through the map's iterator method.
 */
package com.ixtanix.android.vdarsdk.jni;

import java.util.Iterator;

public class StringBoolUnorderedMapIterator implements Iterator<StringBoolUnorderedMapIteratorElement> {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public StringBoolUnorderedMapIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringBoolUnorderedMapIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees the native iterator only when owned, then zeroes the pointer so repeated calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_StringBoolUnorderedMapIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringBoolUnorderedMapIterator(StringBoolUnorderedMap m) {
    this(VDARSDKEngineJNI.new_StringBoolUnorderedMapIterator(StringBoolUnorderedMap.getCPtr(m), m), true);
  }

  public boolean hasNext() {
    return VDARSDKEngineJNI.StringBoolUnorderedMapIterator_hasNext(swigCPtr, this);
  }

  /**
   * Each element owns its native entry object, so that object is freed when the element is deleted
   * or finalized, apart from the iterator.
   */
  public StringBoolUnorderedMapIteratorElement next() {
    return new StringBoolUnorderedMapIteratorElement(VDARSDKEngineJNI.StringBoolUnorderedMapIterator_next(swigCPtr, this), true);
  }

  /**
   * Removal is done by the native iterator, not on the Java side.
   */
  public void remove() {
    VDARSDKEngineJNI.StringBoolUnorderedMapIterator_remove(swigCPtr, this);
  }

}
