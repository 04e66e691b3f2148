/*
 * Maps the four device orientations to int codes passed across the native boundary, converting
 * each way with swigValue and swigToEnum.
 */
package com.ixtanix.android.vdarsdk.jni;

public enum VDARDeviceOrientation {
  VDAR_DEVICE_ORIENTATION_PORTRAIT(0),
  VDAR_DEVICE_ORIENTATION_LANDSCAPE_LEFT(1),
  VDAR_DEVICE_ORIENTATION_LANDSCAPE_RIGHT(2),
  VDAR_DEVICE_ORIENTATION_PORTRAIT_UPSIDE_DOWN(3);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first, which hits whenever constants are numbered 0, 1, 2, 3
   * in order, as here; for example 2 gives LANDSCAPE_RIGHT at once. Otherwise it scans every
   * constant and throws IllegalArgumentException when none matches, as for 4 or -1.
   */
  public static VDARDeviceOrientation swigToEnum(int swigValue) {
    VDARDeviceOrientation[] swigValues = VDARDeviceOrientation.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VDARDeviceOrientation swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VDARDeviceOrientation.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VDARDeviceOrientation() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VDARDeviceOrientation(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VDARDeviceOrientation(VDARDeviceOrientation swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  public static class SwigNext {
    public static int next = 0;
  }
}
