/*
 * Wraps one native journal event record, exposing its event ID, time and event parameters string
 * through getters and setters that read and write the native fields. No constructor here creates
 * an event, so the wrapper only holds a pointer handed to it and frees that pointer on delete when
 * it owns it.
 */
package com.ixtanix.android.vdarsdk.jni;

public class JournalEvent {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public JournalEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(JournalEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The free is guarded by swigCMemOwn, so a non-owning event wrapper leaves the native record
   * alone.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_JournalEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEventID(int value) {
    VDARSDKEngineJNI.JournalEvent_eventID_set(swigCPtr, this, value);
  }

  public int getEventID() {
    return VDARSDKEngineJNI.JournalEvent_eventID_get(swigCPtr, this);
  }

  public void setTime(long value) {
    VDARSDKEngineJNI.JournalEvent_time_set(swigCPtr, this, value);
  }

  public long getTime() {
    return VDARSDKEngineJNI.JournalEvent_time_get(swigCPtr, this);
  }

  public void setEventParameters(String value) {
    VDARSDKEngineJNI.JournalEvent_eventParameters_set(swigCPtr, this, value);
  }

  public String getEventParameters() {
    return VDARSDKEngineJNI.JournalEvent_eventParameters_get(swigCPtr, this);
  }

}
