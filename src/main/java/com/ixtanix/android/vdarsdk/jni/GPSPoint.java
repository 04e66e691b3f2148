/*
 * Wraps a native geographic point record: latitude, longitude and radius as floats, category,
 * context ID and label as strings, and a distance from the current position. Every getter and
 * setter reads or writes the native field directly. Both constructors allocate an owning native
 * record; they differ only in whether the distance is supplied.
 */
package com.ixtanix.android.vdarsdk.jni;

public class GPSPoint {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public GPSPoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPSPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees the record only when owned, clearing the flag first and zeroing the handle so a repeat
   * call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_GPSPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLat(float value) {
    // Coordinates are single-precision floats, so they keep fewer significant digits than
    // double-precision values would.
    VDARSDKEngineJNI.GPSPoint_lat_set(swigCPtr, this, value);
  }

  public float getLat() {
    return VDARSDKEngineJNI.GPSPoint_lat_get(swigCPtr, this);
  }

  public void setLon(float value) {
    VDARSDKEngineJNI.GPSPoint_lon_set(swigCPtr, this, value);
  }

  public float getLon() {
    return VDARSDKEngineJNI.GPSPoint_lon_get(swigCPtr, this);
  }

  public void setRadius(float value) {
    VDARSDKEngineJNI.GPSPoint_radius_set(swigCPtr, this, value);
  }

  public float getRadius() {
    return VDARSDKEngineJNI.GPSPoint_radius_get(swigCPtr, this);
  }

  public void setCategory(String value) {
    VDARSDKEngineJNI.GPSPoint_category_set(swigCPtr, this, value);
  }

  public String getCategory() {
    return VDARSDKEngineJNI.GPSPoint_category_get(swigCPtr, this);
  }

  public void setContextId(String value) {
    VDARSDKEngineJNI.GPSPoint_contextId_set(swigCPtr, this, value);
  }

  public String getContextId() {
    return VDARSDKEngineJNI.GPSPoint_contextId_get(swigCPtr, this);
  }

  public void setLabel(String value) {
    VDARSDKEngineJNI.GPSPoint_label_set(swigCPtr, this, value);
  }

  public String getLabel() {
    return VDARSDKEngineJNI.GPSPoint_label_get(swigCPtr, this);
  }

  public void setDistanceFromCurrentPos(float value) {
    // Distance is a stored field; nothing in this class computes it from the coordinates.
    VDARSDKEngineJNI.GPSPoint_distanceFromCurrentPos_set(swigCPtr, this, value);
  }

  public float getDistanceFromCurrentPos() {
    return VDARSDKEngineJNI.GPSPoint_distanceFromCurrentPos_get(swigCPtr, this);
  }

  public GPSPoint(float _lat, float _lon, float _radius, String _category, String _contextId, String _label, float dist) {
    // Allocates and owns a native point, with the distance given by the caller.
    this(VDARSDKEngineJNI.new_GPSPoint__SWIG_0(_lat, _lon, _radius, _category, _contextId, _label, dist), true);
  }

  public GPSPoint(float _lat, float _lon, float _radius, String _category, String _contextId, String _label) {
    // Omits the distance, leaving its value to the native constructor.
    this(VDARSDKEngineJNI.new_GPSPoint__SWIG_1(_lat, _lon, _radius, _category, _contextId, _label), true);
  }

}
