/*
 * Holds a native 4x4 float matrix behind swigCPtr and forwards every operation, with that handle
 * and this object, to VDARSDKEngineJNI. Freeing is tied to swigCMemOwn: delete() releases the
 * native matrix once when it is set, and finalize() falls back to delete(). Returned matrices get
 * an ownership flag that differs between methods.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARMatrix4x4 {
  /**
   * Native address of the matrix; it becomes 0 after delete().
   */
  public long swigCPtr;
  /**
   * Controls whether delete() calls delete_VDARMatrix4x4 for the handle.
   */
  public boolean swigCMemOwn;

  public VDARMatrix4x4(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARMatrix4x4 obj) {
    // Turns a null wrapper into handle 0; the methods taking another matrix send this handle
    // alongside the object.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Safe to call more than once: the flag is cleared before freeing and the handle zeroed
    // afterwards, so a later finalize() returns without touching native code.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARMatrix4x4(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void clear() {
    VDARSDKEngineJNI.VDARMatrix4x4_clear(swigCPtr, this);
  }

  public void identity() {
    VDARSDKEngineJNI.VDARMatrix4x4_identity(swigCPtr, this);
  }

  public void zeros() {
    VDARSDKEngineJNI.VDARMatrix4x4_zeros(swigCPtr, this);
  }

  public int cols() {
    return VDARSDKEngineJNI.VDARMatrix4x4_cols(swigCPtr, this);
  }

  public int rows() {
    return VDARSDKEngineJNI.VDARMatrix4x4_rows(swigCPtr, this);
  }

  public boolean invert() {
    return VDARSDKEngineJNI.VDARMatrix4x4_invert(swigCPtr, this);
  }

  public VDARMatrix4x4 transpose() {
    // The returned wrapper owns its native matrix, so deleting it frees that memory.
    return new VDARMatrix4x4(VDARSDKEngineJNI.VDARMatrix4x4_transpose(swigCPtr, this), true);
  }

  public boolean isIdentity() {
    return VDARSDKEngineJNI.VDARMatrix4x4_isIdentity(swigCPtr, this);
  }

  public boolean iszeros() {
    return VDARSDKEngineJNI.VDARMatrix4x4_iszeros(swigCPtr, this);
  }

  public VDARMatrix4x4 divideConstant(float value) {
    // The returned wrapper does not own its handle, so deleting it never frees native memory.
    // multiplyConstant, add and substract wrap their results the same way.
    return new VDARMatrix4x4(VDARSDKEngineJNI.VDARMatrix4x4_divideConstant(swigCPtr, this, value), false);
  }

  public VDARMatrix4x4 multiplyConstant(float value) {
    return new VDARMatrix4x4(VDARSDKEngineJNI.VDARMatrix4x4_multiplyConstant(swigCPtr, this, value), false);
  }

  public void setElement(long r, long c, float value) {
    VDARSDKEngineJNI.VDARMatrix4x4_setElement(swigCPtr, this, r, c, value);
  }

  public float getElement(long r, long c) {
    return VDARSDKEngineJNI.VDARMatrix4x4_getElement(swigCPtr, this, r, c);
  }

  public float determinant() {
    return VDARSDKEngineJNI.VDARMatrix4x4_determinant(swigCPtr, this);
  }

  public void setFromMatrix(VDARMatrix4x4 mat) {
    VDARSDKEngineJNI.VDARMatrix4x4_setFromMatrix(swigCPtr, this, VDARMatrix4x4.getCPtr(mat), mat);
  }

  public void setFromRowMajorArray(float[] matrix) {
    VDARSDKEngineJNI.VDARMatrix4x4_setFromRowMajorArray(swigCPtr, this, matrix);
  }

  public VDARMatrix4x4 add(VDARMatrix4x4 rhs) {
    return new VDARMatrix4x4(VDARSDKEngineJNI.VDARMatrix4x4_add(swigCPtr, this, VDARMatrix4x4.getCPtr(rhs), rhs), false);
  }

  public VDARMatrix4x4 substract(VDARMatrix4x4 rhs) {
    return new VDARMatrix4x4(VDARSDKEngineJNI.VDARMatrix4x4_substract(swigCPtr, this, VDARMatrix4x4.getCPtr(rhs), rhs), false);
  }

  public VDARMatrix4x4 multiply(VDARMatrix4x4 rhs) {
    // Unlike add and substract, the product is wrapped as owned.
    return new VDARMatrix4x4(VDARSDKEngineJNI.VDARMatrix4x4_multiply(swigCPtr, this, VDARMatrix4x4.getCPtr(rhs), rhs), true);
  }

  public boolean isEqual(VDARMatrix4x4 rhs) {
    return VDARSDKEngineJNI.VDARMatrix4x4_isEqual(swigCPtr, this, VDARMatrix4x4.getCPtr(rhs), rhs);
  }

  public VDARMatrix4x4() {
    this(VDARSDKEngineJNI.new_VDARMatrix4x4__SWIG_0(), true);
  }

  public VDARMatrix4x4(boolean col_major) {
    this(VDARSDKEngineJNI.new_VDARMatrix4x4__SWIG_1(col_major), true);
  }

}
