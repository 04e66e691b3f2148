/*
 * Wraps a native event carrying a type, a timestamp, a touch count, per-touch coordinates and a
 * touched color. The three public constructors each allocate an owning native event from an
 * EventType, with either an optional color or a window position plus local position and size. The
 * type crosses JNI as an int, using swigValue on the way in and EventType.swigToEnum on the way
 * out.
 */
package com.ixtanix.android.vdarsdk.jni;

public class Event {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public Event(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Event obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_Event(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNumberTouches(long amount) {
    // The touch count is stored natively; setTouchCoordinates fills individual slots by index.
    VDARSDKEngineJNI.Event_setNumberTouches(swigCPtr, this, amount);
  }

  public long getNumberTouches() {
    return VDARSDKEngineJNI.Event_getNumberTouches(swigCPtr, this);
  }

  public void setTimestamp(double ts) {
    // Timestamps are doubles; their unit is set by whoever creates the event.
    VDARSDKEngineJNI.Event_timestamp_set(swigCPtr, this, ts);
  }

  public double getTimestamp() {
    return VDARSDKEngineJNI.Event_timestamp_get(swigCPtr, this);
  }

  public long getTouchedColor() {
    return VDARSDKEngineJNI.Event_getTouchedColor(swigCPtr, this);
  }

  public void setTouchedColor(long color) {
    VDARSDKEngineJNI.Event_setTouchedColor(swigCPtr, this, color);
  }

  public EventType getType() {
    // Throws IllegalArgumentException if the native int matches no EventType constant.
    return EventType.swigToEnum(VDARSDKEngineJNI.Event_type_get(swigCPtr, this));
  }

  public void setType(EventType eventType) {
    // A null eventType throws NullPointerException before the native call.
    VDARSDKEngineJNI.Event_type_set(swigCPtr, this, eventType.swigValue());
  }

  public void setTouchCoordinates(long index, float winX, float winY, float X, float Y) {
    // Stores both window coordinates and local coordinates for the touch at index.
    VDARSDKEngineJNI.Event_setTouchCoordinates(swigCPtr, this, index, winX, winY, X, Y);
  }

  public Event(EventType warpNodeID) {
    this(VDARSDKEngineJNI.new_Event__SWIG_0(warpNodeID.swigValue()), true);
  }

  public Event(EventType warpNodeID, long color) {
    this(VDARSDKEngineJNI.new_Event__SWIG_1(warpNodeID.swigValue(), color), true);
  }

  public Event(EventType warpNodeID, float winX, float winY, float x, float y, float w, float h) {
    // Creates an event from a window position, a local position and a width and height.
    this(VDARSDKEngineJNI.new_Event__SWIG_2(warpNodeID.swigValue(), winX, winY, x, y, w, h), true);
  }

}
