/*
 * Wrapper over a native online query that can be checked with isValid and turned into bytes
 * through getCompressedVersion. No constructor here creates a query, and delete frees it only when
 * this wrapper owns it.
 */
package com.ixtanix.android.vdarsdk.jni;

public class OnlineQuery {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public OnlineQuery(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OnlineQuery obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_OnlineQuery(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isValid() {
    return VDARSDKEngineJNI.OnlineQuery_isValid(swigCPtr, this);
  }

  public byte[] getCompressedVersion() {
    return VDARSDKEngineJNI.OnlineQuery_getCompressedVersion(swigCPtr, this);
  }

}
