/*
 * Java view of a native string-to-boolean unordered map. get, set, del, has_key, size, empty and
 * clear each forward to VDARSDKEngineJNI. iterator returns an owned
 * StringBoolUnorderedMapIterator, which lets the map be used in a for-each loop. The copy
 * constructor builds a separate owned native map from another one, and the no-argument constructor
 * builds an empty owned map.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StringBoolUnorderedMap implements Iterable<StringBoolUnorderedMapIteratorElement> {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public StringBoolUnorderedMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringBoolUnorderedMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_StringBoolUnorderedMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringBoolUnorderedMap() {
    this(VDARSDKEngineJNI.new_StringBoolUnorderedMap__SWIG_0(), true);
  }

  /**
   * A null other crosses as pointer 0.
   */
  public StringBoolUnorderedMap(StringBoolUnorderedMap other) {
    this(VDARSDKEngineJNI.new_StringBoolUnorderedMap__SWIG_1(StringBoolUnorderedMap.getCPtr(other), other), true);
  }

  public boolean get(String k) {
    return VDARSDKEngineJNI.StringBoolUnorderedMap_get(swigCPtr, this, k);
  }

  public void set(String k, boolean x) {
    VDARSDKEngineJNI.StringBoolUnorderedMap_set(swigCPtr, this, k, x);
  }

  public void del(String k) {
    VDARSDKEngineJNI.StringBoolUnorderedMap_del(swigCPtr, this, k);
  }

  public boolean has_key(String k) {
    return VDARSDKEngineJNI.StringBoolUnorderedMap_has_key(swigCPtr, this, k);
  }

  /**
   * The native count crosses as a Java long.
   */
  public long size() {
    return VDARSDKEngineJNI.StringBoolUnorderedMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return VDARSDKEngineJNI.StringBoolUnorderedMap_empty(swigCPtr, this);
  }

  public void clear() {
    VDARSDKEngineJNI.StringBoolUnorderedMap_clear(swigCPtr, this);
  }

  /**
   * Each call returns a fresh iterator that owns its native state.
   */
  public StringBoolUnorderedMapIterator iterator() {
    return new StringBoolUnorderedMapIterator(VDARSDKEngineJNI.StringBoolUnorderedMap_iterator(swigCPtr, this), true);
  }

}
