/*
 * Wraps a native certificate; the no-argument constructor allocates and owns one, so delete or
 * finalization frees it, and isValid queries it.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARCertificate {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public VDARCertificate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARCertificate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The owner flag is cleared before the native free, so a repeated delete or a later finalizer
   * cannot free the certificate twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARCertificate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public boolean isValid() {
    return VDARSDKEngineJNI.VDARCertificate_isValid(swigCPtr, this);
  }

  public VDARCertificate() {
    this(VDARSDKEngineJNI.new_VDARCertificate(), true);
  }

}
