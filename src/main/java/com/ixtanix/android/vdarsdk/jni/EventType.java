/*
 * Lists the event kinds shared with native code, each holding the int value that crosses JNI.
 * NO_EVENT is fixed at 0, and every later constant takes the previous value plus one through the
 * SwigNext counter. So SYSTEM_LOADED is 1, TOUCHDOWN is 15 and NUMOFEVENTS is 31, which equals the
 * number of real kinds before it.
 */
package com.ixtanix.android.vdarsdk.jni;

public enum EventType {
  /**
   * The int constructor sets SwigNext.next to 1, starting the numbering for the constants after
   * it.
   */
  NO_EVENT(0),
  SYSTEM_LOADED,
  VISION_SENSOR_DETECTED,
  VISION_SENSOR_LOST,
  UNLOAD_RENDERING_DATA,
  PRE_UNLOAD,
  NODE_STATE_CHANGED,
  RUN_CALLBACK,
  PLAYING_MODE_CHANGED,
  MEMORY_WARNING_RECEVEID,
  LOAD,
  SHOW,
  HIDE,
  PLAY,
  STOP,
  TOUCHDOWN,
  TOUCHMOVE,
  TOUCHUP,
  LONGTOUCH,
  DRAG,
  DROP,
  SWIPE,
  SCREEN_RESIZED,
  PROPERTY_CHANGE,
  UNLOAD,
  DETECTED,
  LOST,
  PROXIMITY_CHANGED,
  NOTIFICATION_TOUCHED,
  ACTIVATE,
  IGNORE,
  NUMOFEVENTS;

  public final int swigValue() {
    return swigValue;
  }

  public static EventType swigToEnum(int swigValue) {
    // Fast path: values match declaration order here, so swigToEnum(15) indexes straight to
    // TOUCHDOWN. A linear scan handles any gap, and an unmatched value such as 99 throws
    // IllegalArgumentException.
    EventType[] swigValues = EventType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EventType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EventType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EventType() {
    // The counter lives in a nested class because an enum constructor cannot read the enum's own
    // non-constant static fields.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EventType(int swigValue) {
    this.swigValue = swigValue;
    // Seeds the counter so the next implicit constant gets swigValue + 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EventType(EventType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  public static class SwigNext {
    public static int next = 0;
  }
}
