/*
 * Java handle to a native geo sensor controller, reached through getInstance, that answers GPS
 * point queries and computes distances between coordinates. The query methods take a caller's
 * GPSPointVector and return nothing, so any points come back through that vector's native storage.
 */
package com.ixtanix.android.vdarsdk.jni;

public class GeoSensorController extends AbstractSensorController {
  public long swigCPtr;

  public GeoSensorController(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer goes to the base wrapper, while swigCPtr keeps the pointer for this type;
    // both refer to one native object.
    super(VDARSDKEngineJNI.GeoSensorController_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(GeoSensorController obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is the inherited flag, so once this level has freed the object the flag is false
   * and super.delete only zeroes its own pointer.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_GeoSensorController(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static GeoSensorController getInstance() {
    // A zero pointer becomes null; otherwise the wrapper is non-owning, so dropping it never frees
    // the native controller.
    long cPtr = VDARSDKEngineJNI.GeoSensorController_getInstance();
    return (cPtr == 0) ? null : new GeoSensorController(cPtr, false);
  }

  public void getGPSPointsInBoundingBox(GPSPointVector ptl, float latitude, float longitude, float latitude2, float longitude2) {
    // A null ptl is passed as pointer 0.
    VDARSDKEngineJNI.GeoSensorController_getGPSPointsInBoundingBox(swigCPtr, this, GPSPointVector.getCPtr(ptl), ptl, latitude, longitude, latitude2, longitude2);
  }

  public void getNearbyGPSPoints(GPSPointVector ptl, float latitude, float longitude) {
    VDARSDKEngineJNI.GeoSensorController_getNearbyGPSPoints(swigCPtr, this, GPSPointVector.getCPtr(ptl), ptl, latitude, longitude);
  }

  public void getNewNearbyGPSPoints(GPSPointVector ptl, float latitude, float longitude, int maxDistance, float debugDistance) {
    VDARSDKEngineJNI.GeoSensorController_getNewNearbyGPSPoints(swigCPtr, this, GPSPointVector.getCPtr(ptl), ptl, latitude, longitude, maxDistance, debugDistance);
  }

  public boolean isContainingGPSPoints() {
    return VDARSDKEngineJNI.GeoSensorController_isContainingGPSPoints(swigCPtr, this);
  }

  public void resetDetectedGPSPoints() {
    VDARSDKEngineJNI.GeoSensorController_resetDetectedGPSPoints(swigCPtr, this);
  }

  public float computeDistanceBetweenGPSPoints(float latitude, float longitude, float latitude2, float longitude2) {
    return VDARSDKEngineJNI.GeoSensorController_computeDistanceBetweenGPSPoints(swigCPtr, this, latitude, longitude, latitude2, longitude2);
  }

}
