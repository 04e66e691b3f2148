/*
 * Wraps a native pose aggregator. It hands out its current homography and pose as new 3x3 and 4x4
 * matrix wrappers, and lets a VDARPoseFilter be set or read back. Every getter call builds a new
 * wrapper around the handle that native code returns.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARPoseAggregator {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public VDARPoseAggregator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARPoseAggregator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARPoseAggregator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VDARMatrix3x3 getCurrentHomography() {
    // Wrapped as owned, so each returned matrix's delete() frees its own native copy.
    return new VDARMatrix3x3(VDARSDKEngineJNI.VDARPoseAggregator_getCurrentHomography(swigCPtr, this), true);
  }

  public VDARMatrix4x4 getCurrentPose() {
    return new VDARMatrix4x4(VDARSDKEngineJNI.VDARPoseAggregator_getCurrentPose(swigCPtr, this), true);
  }

  public void reset() {
    VDARSDKEngineJNI.VDARPoseAggregator_reset(swigCPtr, this);
  }

  public void setPoseFilter(VDARPoseFilter poseFilter) {
    // A null filter is forwarded as handle 0.
    VDARSDKEngineJNI.VDARPoseAggregator_setPoseFilter(swigCPtr, this, VDARPoseFilter.getCPtr(poseFilter), poseFilter);
  }

  public VDARPoseFilter getPoseFilter() {
    long cPtr = VDARSDKEngineJNI.VDARPoseAggregator_getPoseFilter(swigCPtr, this);
    // A 0 handle gives null. Otherwise the filter is wrapped without ownership, so deleting the
    // returned wrapper never calls the native delete.
    return (cPtr == 0) ? null : new VDARPoseFilter(cPtr, false);
  }

  public VDARPoseAggregator() {
    this(VDARSDKEngineJNI.new_VDARPoseAggregator(), true);
  }

}
