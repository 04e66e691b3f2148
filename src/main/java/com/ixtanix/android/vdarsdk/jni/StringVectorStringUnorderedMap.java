/*
 * Wraps a map from string keys to StringVector lists behind swigCPtr, forwarding lookups, edits
 * and size queries to VDARSDKEngineJNI. get() returns a StringVector that does not own its handle.
 * iterator() returns an owning StringVectorStringUnorderedMapIterator whose entries expose keys
 * and non-owning vector values. delete() or finalization releases the map only when swigCMemOwn is
 * true.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StringVectorStringUnorderedMap implements Iterable<StringVectorStringUnorderedMapIteratorElement> {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public StringVectorStringUnorderedMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StringVectorStringUnorderedMap obj) {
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
        VDARSDKEngineJNI.delete_StringVectorStringUnorderedMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  /**
   * The result is built with ownership false, so calling delete() on it, or finalizing it, only
   * zeroes its own handle and never releases the list.
   */
  public StringVector get(String key) {
    return new StringVector(VDARSDKEngineJNI.StringVectorStringUnorderedMap_get(swigCPtr, this, key), false);
  }

  /**
   * A null value is sent as handle 0, and the value wrapper is passed along with its handle for
   * the call.
   */
  public void set(String key, StringVector value) {
    VDARSDKEngineJNI.StringVectorStringUnorderedMap_set(swigCPtr, this, key, StringVector.getCPtr(value), value);
  }

  public long size() {
    return VDARSDKEngineJNI.StringVectorStringUnorderedMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return VDARSDKEngineJNI.StringVectorStringUnorderedMap_empty(swigCPtr, this);
  }

  public void clear() {
    VDARSDKEngineJNI.StringVectorStringUnorderedMap_clear(swigCPtr, this);
  }

  public boolean has_key(String key) {
    return VDARSDKEngineJNI.StringVectorStringUnorderedMap_has_key(swigCPtr, this, key);
  }

  public void del(String key) {
    VDARSDKEngineJNI.StringVectorStringUnorderedMap_del(swigCPtr, this, key);
  }

  public StringVectorStringUnorderedMapIterator iterator() {
    return new StringVectorStringUnorderedMapIterator(VDARSDKEngineJNI.StringVectorStringUnorderedMap_iterator(swigCPtr, this), true);
  }

  public StringVectorStringUnorderedMap(StringVectorStringUnorderedMap other) {
    this(VDARSDKEngineJNI.new_StringVectorStringUnorderedMap__SWIG_1(getCPtr(other), other), true);
  }

  public StringVectorStringUnorderedMap() {
    this(VDARSDKEngineJNI.new_StringVectorStringUnorderedMap__SWIG_0(), true);
  }

}
