/*
 * Wraps a native pose filter that also derives from VDARObject. It offers reset, homography
 * prediction with correction, and filtering of a 4x4 pose, each forwarded by handle. The
 * constructor passes the upcast handle to VDARObject and keeps the filter's own handle here.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARPoseFilter extends VDARObject {
  /**
   * Hides VDARObject.swigCPtr. This field holds the filter handle and the parent's field holds the
   * upcast base handle, and the two values may differ.
   */
  public long swigCPtr;

  public VDARPoseFilter(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VDARPoseFilter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARPoseFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is the inherited VDARObject field. Clearing it here means super.delete() below
      // only zeros the base handle and skips delete_VDARObject, so one native delete runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARPoseFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void reset() {
    VDARSDKEngineJNI.VDARPoseFilter_reset(swigCPtr, this);
  }

  public float predictHomography(VDARMatrix3x3 homN, VDARMatrix3x3 cornersXStddev, float median, double timestamp) {
    return VDARSDKEngineJNI.VDARPoseFilter_predictHomography(swigCPtr, this, VDARMatrix3x3.getCPtr(homN), homN, VDARMatrix3x3.getCPtr(cornersXStddev), cornersXStddev, median, timestamp);
  }

  public void correctHomographyPrediction(VDARMatrix3x3 homography, VDARMatrix3x3 inStddev, double timestamp) {
    VDARSDKEngineJNI.VDARPoseFilter_correctHomographyPrediction(swigCPtr, this, VDARMatrix3x3.getCPtr(homography), homography, VDARMatrix3x3.getCPtr(inStddev), inStddev, timestamp);
  }

  public void filterPoseNormal(VDARMatrix4x4 poseMat) {
    VDARSDKEngineJNI.VDARPoseFilter_filterPoseNormal(swigCPtr, this, VDARMatrix4x4.getCPtr(poseMat), poseMat);
  }

}
