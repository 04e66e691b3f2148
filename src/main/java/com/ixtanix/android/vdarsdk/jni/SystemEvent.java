/*
 * Maps event kinds to the fixed int codes 0 to 9 that swigValue() and swigToEnum() exchange. Every
 * constant sets its code explicitly, and SwigNext.next tracks the code after the last one
 * assigned.
 */
package com.ixtanix.android.vdarsdk.jni;

public enum SystemEvent {
  INVALID_EVENT(0),
  IN_CONTEXT(1),
  OUT_CONTEXT(2),
  CONTEXT_LOADED(3),
  CONTEXT_UNLOADED(4),
  APP_STARTED(5),
  APP_ENDED(6),
  SENSOR_DETECTED(7),
  SENSOR_LOST(8),
  NOTIFICATION_POSTED(9);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Each code matches its constant's position, so 3 finds CONTEXT_LOADED at index 3 on the fast
   * path. Other codes fall back to a scan and throw IllegalArgumentException if nothing matches,
   * for example for 10 or -1.
   */
  public static SystemEvent swigToEnum(int swigValue) {
    SystemEvent[] swigValues = SystemEvent.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SystemEvent swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SystemEvent.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SystemEvent() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private SystemEvent(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SystemEvent(SystemEvent swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  public static class SwigNext {
    public static int next = 0;
  }
}
