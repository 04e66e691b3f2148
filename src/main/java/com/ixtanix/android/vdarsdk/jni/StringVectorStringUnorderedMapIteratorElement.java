/*
 * Holds one map entry behind an owned handle, reading its key as a String and its value as a
 * StringVector through VDARSDKEngineJNI.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StringVectorStringUnorderedMapIteratorElement {
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public StringVectorStringUnorderedMapIteratorElement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StringVectorStringUnorderedMapIteratorElement obj) {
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
        VDARSDKEngineJNI.delete_StringVectorStringUnorderedMapIteratorElement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public String getKey() {
    return VDARSDKEngineJNI.StringVectorStringUnorderedMapIteratorElement_key_get(swigCPtr, this);
  }

  /**
   * A 0 handle comes back as null. Otherwise the returned StringVector does not own its handle, so
   * deleting it only clears that wrapper's handle.
   */
  public StringVector getValue() {
    long cPtr = VDARSDKEngineJNI.StringVectorStringUnorderedMapIteratorElement_value_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  /**
   * A null value is sent as handle 0.
   */
  public StringVectorStringUnorderedMapIteratorElement(String key, StringVector value) {
    this(VDARSDKEngineJNI.new_StringVectorStringUnorderedMapIteratorElement(key, StringVector.getCPtr(value), value), true);
  }

}
