/*
 * Wraps a native 3x3 float matrix reached through the handle swigCPtr. Each operation forwards
 * that handle and this object to a static VDARSDKEngineJNI call. delete() frees the native matrix
 * only when swigCMemOwn is set, and finalize() calls delete() as a fallback. Methods that return a
 * matrix wrap the returned handle with an ownership flag chosen per method.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARMatrix3x3 {
  /**
   * Native address of the matrix; 0 once delete() has run or when the wrapper was built around no
   * object.
   */
  public long swigCPtr;
  /**
   * When true, delete() calls the native delete for this handle.
   */
  public boolean swigCMemOwn;

  public VDARMatrix3x3(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARMatrix3x3 obj) {
    // A null wrapper maps to handle 0, so setFromMatrix, add, substract, multiply and isEqual
    // forward 0 for a null argument.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Repeated calls do nothing because the handle is zeroed on the first call. Ownership is
    // cleared before the native delete, so the free happens at most once even when both delete()
    // and finalize() run.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARMatrix3x3(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void clear() {
    VDARSDKEngineJNI.VDARMatrix3x3_clear(swigCPtr, this);
  }

  public void identity() {
    VDARSDKEngineJNI.VDARMatrix3x3_identity(swigCPtr, this);
  }

  public void zeros() {
    VDARSDKEngineJNI.VDARMatrix3x3_zeros(swigCPtr, this);
  }

  public int cols() {
    return VDARSDKEngineJNI.VDARMatrix3x3_cols(swigCPtr, this);
  }

  public int rows() {
    return VDARSDKEngineJNI.VDARMatrix3x3_rows(swigCPtr, this);
  }

  public boolean invert() {
    return VDARSDKEngineJNI.VDARMatrix3x3_invert(swigCPtr, this);
  }

  public VDARMatrix3x3 transpose() {
    // The result is wrapped as owned, so its own delete() frees the native matrix it refers to.
    return new VDARMatrix3x3(VDARSDKEngineJNI.VDARMatrix3x3_transpose(swigCPtr, this), true);
  }

  public boolean isIdentity() {
    return VDARSDKEngineJNI.VDARMatrix3x3_isIdentity(swigCPtr, this);
  }

  public boolean iszeros() {
    return VDARSDKEngineJNI.VDARMatrix3x3_iszeros(swigCPtr, this);
  }

  public VDARMatrix3x3 divideConstant(float value) {
    // The result is wrapped with ownership false, so its delete() only zeros the handle and never
    // calls delete_VDARMatrix3x3. multiplyConstant, add and substract do the same.
    return new VDARMatrix3x3(VDARSDKEngineJNI.VDARMatrix3x3_divideConstant(swigCPtr, this, value), false);
  }

  public VDARMatrix3x3 multiplyConstant(float value) {
    return new VDARMatrix3x3(VDARSDKEngineJNI.VDARMatrix3x3_multiplyConstant(swigCPtr, this, value), false);
  }

  public void setElement(long r, long c, float value) {
    VDARSDKEngineJNI.VDARMatrix3x3_setElement(swigCPtr, this, r, c, value);
  }

  public float getElement(long r, long c) {
    return VDARSDKEngineJNI.VDARMatrix3x3_getElement(swigCPtr, this, r, c);
  }

  public float determinant() {
    return VDARSDKEngineJNI.VDARMatrix3x3_determinant(swigCPtr, this);
  }

  public void setFromMatrix(VDARMatrix3x3 mat) {
    VDARSDKEngineJNI.VDARMatrix3x3_setFromMatrix(swigCPtr, this, VDARMatrix3x3.getCPtr(mat), mat);
  }

  public void setFromRowMajorArray(float[] matrix) {
    VDARSDKEngineJNI.VDARMatrix3x3_setFromRowMajorArray(swigCPtr, this, matrix);
  }

  public VDARMatrix3x3 add(VDARMatrix3x3 rhs) {
    return new VDARMatrix3x3(VDARSDKEngineJNI.VDARMatrix3x3_add(swigCPtr, this, VDARMatrix3x3.getCPtr(rhs), rhs), false);
  }

  public VDARMatrix3x3 substract(VDARMatrix3x3 rhs) {
    return new VDARMatrix3x3(VDARSDKEngineJNI.VDARMatrix3x3_substract(swigCPtr, this, VDARMatrix3x3.getCPtr(rhs), rhs), false);
  }

  public VDARMatrix3x3 multiply(VDARMatrix3x3 rhs) {
    return new VDARMatrix3x3(VDARSDKEngineJNI.VDARMatrix3x3_multiply(swigCPtr, this, VDARMatrix3x3.getCPtr(rhs), rhs), true);
  }

  public boolean isEqual(VDARMatrix3x3 rhs) {
    return VDARSDKEngineJNI.VDARMatrix3x3_isEqual(swigCPtr, this, VDARMatrix3x3.getCPtr(rhs), rhs);
  }

  public VDARMatrix3x3() {
    this(VDARSDKEngineJNI.new_VDARMatrix3x3__SWIG_0(), true);
  }

  public VDARMatrix3x3(boolean col_major) {
    // col_major selects the second native constructor, and the new wrapper owns the result, like
    // the no-argument constructor.
    this(VDARSDKEngineJNI.new_VDARMatrix3x3__SWIG_1(col_major), true);
  }

}
