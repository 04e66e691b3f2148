/*
 * Java side of a native sensor callback. The no-argument constructor creates a native object and
 * connects it back to this instance, so native code calling run reaches a Java override. The
 * wrapper's ownership flag and the native side's are changed together through change_ownership.
 * delete, also called by finalize, frees the native object only while it is owned.
 */
package com.ixtanix.android.vdarsdk.jni;

public class SensorCallbackJava extends VDARObject {
  public long swigCPtr;

  public SensorCallbackJava(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.SensorCallbackJava_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SensorCallbackJava obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees through delete_SensorCallbackJava only while owned, then zeroes swigCPtr so a repeat
   * call or finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_SensorCallbackJava(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * An exact SensorCallbackJava calls the native run. A subclass instance takes the explicit path,
   * so a super.run from an override runs the native base version instead of dispatching back into
   * Java.
   */
  public void run(Sensor sensor, EventType eType) {
    if (getClass() == SensorCallbackJava.class) VDARSDKEngineJNI.SensorCallbackJava_run(swigCPtr, this, Sensor.getCPtr(sensor), sensor, eType.swigValue());
    else VDARSDKEngineJNI.SensorCallbackJava_runSwigExplicitSensorCallbackJava(swigCPtr, this, Sensor.getCPtr(sensor), sensor, eType.swigValue());
  }

  public SensorCallbackJava() {
    this(VDARSDKEngineJNI.new_SensorCallbackJava(), true);
    // Must follow creation: links the new native object to this Java object, passing the current
    // ownership flag.
    VDARSDKEngineJNI.SensorCallbackJava_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    VDARSDKEngineJNI.SensorCallbackJava_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    VDARSDKEngineJNI.SensorCallbackJava_change_ownership(this, swigCPtr, true);
  }

  /**
   * Clears ownership first, so delete only zeroes swigCPtr and leaves the native object alive.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
