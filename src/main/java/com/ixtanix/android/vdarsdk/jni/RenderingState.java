/*
 * Lists the rendering states passed to RenderingCallbackJava.run and converts between the
 * constants and the integers used in native calls.
 */
package com.ixtanix.android.vdarsdk.jni;

public enum RenderingState {
  RENDERING_EMPTY,
  RENDERING_FULL,
  RENDERING_TRACKING_STARTED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Because the values equal the ordinals, the array lookup answers every valid input. For
   * example, 5 fails the bounds check, the scan finds nothing, and it throws.
   */
  public static RenderingState swigToEnum(int swigValue) {
    RenderingState[] swigValues = RenderingState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RenderingState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RenderingState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RenderingState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RenderingState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RenderingState(RenderingState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  public static class SwigNext {
    public static int next = 0;
  }
}
