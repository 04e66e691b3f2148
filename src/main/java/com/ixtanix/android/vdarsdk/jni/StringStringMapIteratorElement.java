/*
 * Holds one key/value entry behind an owned handle. getKey() and getValue() read its two strings
 * through VDARSDKEngineJNI, and delete() or finalization releases the entry once.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StringStringMapIteratorElement {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public StringStringMapIteratorElement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StringStringMapIteratorElement obj) {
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
        VDARSDKEngineJNI.delete_StringStringMapIteratorElement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public String getKey() {
    return VDARSDKEngineJNI.StringStringMapIteratorElement_key_get(swigCPtr, this);
  }

  public String getValue() {
    return VDARSDKEngineJNI.StringStringMapIteratorElement_value_get(swigCPtr, this);
  }

  /**
   * Builds a new entry from the two strings; the wrapper owns it, so its delete() frees it.
   */
  public StringStringMapIteratorElement(String key, String value) {
    this(VDARSDKEngineJNI.new_StringStringMapIteratorElement(key, value), true);
  }

}
