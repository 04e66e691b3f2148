/*
 * Read-only wrapper over a native object whose getters return its data string, type, quality and
 * special flag through native accessors that take the stored pointer and this wrapper.
 */
package com.ixtanix.android.vdarsdk.jni;

import com.ixtanix.android.vdarsdk.VDARCodeType;

public class VDARCodeImpl {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public VDARCodeImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARCodeImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Only an owning wrapper frees native memory; instances returned by the vector's get and the
   * iterator's next_cpp are built non-owning, so deleting them frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARCodeImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public String getCodeData() {
    return VDARSDKEngineJNI.VDARCodeImpl_getCodeData(swigCPtr, this);
  }

  /**
   * The native call returns an int, which VDARCodeType.swigToEnum turns into the enum constant.
   */
  public VDARCodeType getCodeType() {
    return VDARCodeType.swigToEnum(VDARSDKEngineJNI.VDARCodeImpl_getCodeType(swigCPtr, this));
  }

  public int getQuality() {
    return VDARSDKEngineJNI.VDARCodeImpl_getQuality(swigCPtr, this);
  }

  public boolean isSpecialCode() {
    return VDARSDKEngineJNI.VDARCodeImpl_isSpecialCode(swigCPtr, this);
  }

}
