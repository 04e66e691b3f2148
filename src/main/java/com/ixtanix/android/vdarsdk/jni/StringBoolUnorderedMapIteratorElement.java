/*
 * Holds one native key and boolean value pair as produced by the map iterator. Only getters are
 * offered, and the two-argument constructor makes a new owned pair.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StringBoolUnorderedMapIteratorElement {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public StringBoolUnorderedMapIteratorElement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringBoolUnorderedMapIteratorElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees the native pair only when owned, as it is for elements from next, and zeroes the pointer
   * so repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_StringBoolUnorderedMapIteratorElement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getKey() {
    return VDARSDKEngineJNI.StringBoolUnorderedMapIteratorElement_key_get(swigCPtr, this);
  }

  public boolean getValue() {
    return VDARSDKEngineJNI.StringBoolUnorderedMapIteratorElement_value_get(swigCPtr, this);
  }

  public StringBoolUnorderedMapIteratorElement(String key, boolean value) {
    this(VDARSDKEngineJNI.new_StringBoolUnorderedMapIteratorElement(key, value), true);
  }

}
