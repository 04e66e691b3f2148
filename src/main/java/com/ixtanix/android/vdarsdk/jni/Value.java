/*
 * Wraps a native value object held behind a raw address and forwards each query to
 * VDARSDKEngineJNI, passing both the address and this wrapper. Type tests (isArray, isObject,
 * isInt and so on) and conversions (asInt, asString and so on) are separate native calls. Child
 * lookups by path or index return wrappers that do not own their native memory, while the two
 * public constructors and getMemberNames produce owning objects.
 */
package com.ixtanix.android.vdarsdk.jni;

public class Value {
  /**
   * Address of the native object; it is 0 after delete, and getCPtr also yields 0 for a null
   * wrapper.
   */
  public long swigCPtr;
  /**
   * True only while this wrapper must free the native object. It is cleared before the native
   * delete, so a later delete call, for example from finalize after an explicit delete, skips
   * freeing.
   */
  public boolean swigCMemOwn;
  
  public Value(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Lets callers pass a possibly null wrapper to native code, since null maps to address 0.
   */
  public static long getCPtr(Value obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so that an explicit delete and finalize cannot both free the object. The address
   * is zeroed even when the wrapper does not own it, so later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_Value(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }

  /**
   * Both of these constructors create a new native value and take ownership (true), so delete
   * frees it.
   */
  public Value(ValueType type) {
    this(VDARSDKEngineJNI.new_Value__SWIG_0(type.swigValue()), true);
  }

  public Value() {
    this(VDARSDKEngineJNI.new_Value__SWIG_1(), true);
  }

  public boolean asBool() {
    return VDARSDKEngineJNI.Value_asBool(swigCPtr, this);
  }

  public double asDouble() {
    return VDARSDKEngineJNI.Value_asDouble(swigCPtr, this);
  }

  public float asFloat() {
    return VDARSDKEngineJNI.Value_asFloat(swigCPtr, this);
  }

  public int asInt() {
    return VDARSDKEngineJNI.Value_asInt(swigCPtr, this);
  }

  public String asString() {
    return VDARSDKEngineJNI.Value_asString(swigCPtr, this);
  }

  public long asUInt() {
    return VDARSDKEngineJNI.Value_asUInt(swigCPtr, this);
  }

  public boolean empty() {
    return VDARSDKEngineJNI.Value_empty(swigCPtr, this);
  }

  /**
   * The returned vector is built with ownership true, so it frees its own native storage
   * independently of this value.
   */
  public StringVector getMemberNames() {
    return new StringVector(VDARSDKEngineJNI.Value_getMemberNames(swigCPtr, this), true);
  }

  /**
   * The child wrapper is built with ownership false, so calling delete on it only zeroes its
   * address and frees nothing natively.
   */
  public Value getValue(String path) {
    return new Value(VDARSDKEngineJNI.Value_getValue(swigCPtr, this, path), false);
  }

  public Value getValueAtIndex(long index) {
    return new Value(VDARSDKEngineJNI.Value_getValueAtIndex(swigCPtr, this, index), false);
  }

  public boolean isArray() {
    return VDARSDKEngineJNI.Value_isArray(swigCPtr, this);
  }

  public boolean isBool() {
    return VDARSDKEngineJNI.Value_isBool(swigCPtr, this);
  }

  public boolean isDouble() {
    return VDARSDKEngineJNI.Value_isDouble(swigCPtr, this);
  }

  public boolean isInt() {
    return VDARSDKEngineJNI.Value_isInt(swigCPtr, this);
  }

  public boolean isIntegral() {
    return VDARSDKEngineJNI.Value_isIntegral(swigCPtr, this);
  }

  public boolean isNull() {
    return VDARSDKEngineJNI.Value_isNull(swigCPtr, this);
  }

  public boolean isNumeric() {
    return VDARSDKEngineJNI.Value_isNumeric(swigCPtr, this);
  }

  public boolean isObject() {
    return VDARSDKEngineJNI.Value_isObject(swigCPtr, this);
  }

  public boolean isString() {
    return VDARSDKEngineJNI.Value_isString(swigCPtr, this);
  }

  public boolean isUInt() {
    return VDARSDKEngineJNI.Value_isUInt(swigCPtr, this);
  }

  public long size() {
    return VDARSDKEngineJNI.Value_size(swigCPtr, this);
  }

}
