/*
 * Wraps a string-to-string map held behind the handle swigCPtr, forwarding each lookup and edit
 * with this wrapper to VDARSDKEngineJNI. iterator() hands out a StringStringMapIterator that owns
 * its own handle; its next() yields owning StringStringMapIteratorElement entries. delete() or
 * finalization frees the map once, and only when swigCMemOwn is true.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StringStringMap implements Iterable<StringStringMapIteratorElement> {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public StringStringMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * A null wrapper maps to handle 0, which the copy constructor passes on unchanged.
   */
  public static long getCPtr(StringStringMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Clearing swigCMemOwn before the release and then zeroing the handle makes any later call,
   * including finalize(), do nothing; synchronized stops two threads from releasing the map twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_StringStringMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public String get(String key) {
    return VDARSDKEngineJNI.StringStringMap_get(swigCPtr, this, key);
  }

  public void set(String key, String value) {
    VDARSDKEngineJNI.StringStringMap_set(swigCPtr, this, key, value);
  }

  public long size() {
    return VDARSDKEngineJNI.StringStringMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return VDARSDKEngineJNI.StringStringMap_empty(swigCPtr, this);
  }

  public void clear() {
    VDARSDKEngineJNI.StringStringMap_clear(swigCPtr, this);
  }

  public boolean has_key(String key) {
    return VDARSDKEngineJNI.StringStringMap_has_key(swigCPtr, this, key);
  }

  public void del(String key) {
    VDARSDKEngineJNI.StringStringMap_del(swigCPtr, this, key);
  }

  @Override
  public StringStringMapIterator iterator() {
    return new StringStringMapIterator(VDARSDKEngineJNI.StringStringMap_iterator(swigCPtr, this), true);
  }

  public StringStringMap() {
    this(VDARSDKEngineJNI.new_StringStringMap__SWIG_0(), true);
  }

  public StringStringMap(StringStringMap other) {
    this(VDARSDKEngineJNI.new_StringStringMap__SWIG_1(getCPtr(other), other), true);
  }

}
