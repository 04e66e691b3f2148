/*
 * Java handle to the native sensor controller. It registers SensorCallbackJava listeners per
 * EventType, starts and stops processing and reports beacon state, each call forwarding swigCPtr
 * to VDARSDKEngineJNI. getInstance wraps the native instance without ownership, so delete and
 * finalize on that wrapper only zero the pointer. Enum arguments cross as their swigValue ints,
 * and wrapper arguments cross as getCPtr pointers, which are 0 for null.
 */
package com.ixtanix.android.vdarsdk.jni;

public class SensorController extends VDARObject {
  public long swigCPtr;

  public SensorController(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.SensorController_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SensorController obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_SensorController(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Returns null when the native call answers 0; otherwise each call builds a new wrapper with
   * cMemoryOwn false.
   */
  public static SensorController getInstance() {
    long cPtr = VDARSDKEngineJNI.SensorController_getInstance();
    return (cPtr == 0) ? null : new SensorController(cPtr, false);
  }

  /**
   * Passes the callback object along with its pointer; a null callback crosses as pointer 0.
   */
  public void addSensorCallback(EventType eType, SensorCallbackJava callback) {
    VDARSDKEngineJNI.SensorController_addSensorCallback(swigCPtr, this, eType.swigValue(), SensorCallbackJava.getCPtr(callback), callback);
  }

  /**
   * Returns a non-owning AbstractSensorController wrapper, or null when the native call answers 0
   * for that type.
   */
  public AbstractSensorController getControllerForSensorType(Sensor.SensorType sType) {
    long cPtr = VDARSDKEngineJNI.SensorController_getControllerForSensorType(swigCPtr, this, sType.swigValue());
    return (cPtr == 0) ? null : new AbstractSensorController(cPtr, false);
  }

  public void ensureRoomForSensors(long aNumber) {
    VDARSDKEngineJNI.SensorController_ensureRoomForSensors(swigCPtr, this, aNumber);
  }

  public boolean isContainingBeacons() {
    return VDARSDKEngineJNI.SensorController_isContainingBeacons(swigCPtr, this);
  }

  public void removeSensorCallback(EventType eType, SensorCallbackJava callback) {
    VDARSDKEngineJNI.SensorController_removeSensorCallback(swigCPtr, this, eType.swigValue(), SensorCallbackJava.getCPtr(callback), callback);
  }

  public boolean startProcessing(boolean waitStop) {
    return VDARSDKEngineJNI.SensorController_startProcessing(swigCPtr, this, waitStop);
  }

  public boolean stopProcessing(boolean waitStop) {
    return VDARSDKEngineJNI.SensorController_stopProcessing(swigCPtr, this, waitStop);
  }

  public void setAutosave(boolean auto) {
    VDARSDKEngineJNI.SensorController_setAutosave(swigCPtr, this, auto);
  }

  /**
   * Fills the caller's vector in place instead of returning a new one; the caller keeps ownership
   * of result.
   */
  public void getNearbyBeacons(StringVector result) {
    VDARSDKEngineJNI.SensorController_getNearbyBeacons(swigCPtr, this, StringVector.getCPtr(result), result);
  }

  public boolean clearProcessing() {
    return VDARSDKEngineJNI.SensorController_clearProcessing(swigCPtr, this);
  }

}
