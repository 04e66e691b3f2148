/*
 * A pose filter whose native counterpart can call back into this Java object. The no-argument
 * constructor allocates the native filter and connects it to this wrapper, and the ownership
 * methods move the duty of freeing it between Java and native code. Matrices go as pointer plus
 * wrapper to the filtering, prediction, correction and reset calls.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARJavaPoseFilter extends VDARPoseFilter {
  public long swigCPtr;

  public VDARJavaPoseFilter(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VDARJavaPoseFilter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARJavaPoseFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARJavaPoseFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void correctHomographyPrediction(VDARMatrix3x3 predicted, VDARMatrix3x3 observed, double dt) {
    VDARSDKEngineJNI.VDARJavaPoseFilter_correctHomographyPrediction(swigCPtr, this, VDARMatrix3x3.getCPtr(predicted), predicted, VDARMatrix3x3.getCPtr(observed), observed, dt);
  }

  public void filterPoseNormal(VDARMatrix4x4 poseCam2World) {
    VDARSDKEngineJNI.VDARJavaPoseFilter_filterPoseNormal(swigCPtr, this, VDARMatrix4x4.getCPtr(poseCam2World), poseCam2World);
  }

  public void finalize() {
    delete();
  }

  public float predictHomography(VDARMatrix3x3 observed, VDARMatrix3x3 predicted, float dt, double poseTimestamp) {
    return VDARSDKEngineJNI.VDARJavaPoseFilter_predictHomography(swigCPtr, this, VDARMatrix3x3.getCPtr(observed), observed, VDARMatrix3x3.getCPtr(predicted), predicted, dt, poseTimestamp);
  }

  public void reset() {
    VDARSDKEngineJNI.VDARJavaPoseFilter_reset(swigCPtr, this);
  }

  /**
   * Clearing ownership before delete keeps the native object from being freed from Java; only the
   * pointers are released.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Both the Java flag and the native side are set to non-owning; swigTakeOwnership reverses both.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    VDARSDKEngineJNI.VDARJavaPoseFilter_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    VDARSDKEngineJNI.VDARJavaPoseFilter_change_ownership(this, swigCPtr, true);
  }

  /**
   * Connecting must follow the chained constructor, which sets swigCPtr and swigCMemOwn.
   */
  public VDARJavaPoseFilter() {
    this(VDARSDKEngineJNI.new_VDARJavaPoseFilter(), true);
    VDARSDKEngineJNI.VDARJavaPoseFilter_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
