/*
 * Gives each barcode or QR code kind a fixed integer, NONE being 0 and the rest powers of two, so
 * values can cross to native code as ints and come back through swigToEnum.
 */
package com.ixtanix.android.vdarsdk;

public enum VDARCodeType {
  VDAR_CODE_TYPE_NONE(0),
  VDAR_CODE_TYPE_EAN2(1),
  VDAR_CODE_TYPE_EAN5(2),
  VDAR_CODE_TYPE_EAN8(4),
  VDAR_CODE_TYPE_UPCE(8),
  VDAR_CODE_TYPE_ISBN10(16),
  VDAR_CODE_TYPE_UPCA(32),
  VDAR_CODE_TYPE_EAN13(64),
  VDAR_CODE_TYPE_ISBN13(256),
  VDAR_CODE_TYPE_COMPOSITE(512),
  VDAR_CODE_TYPE_I25(1024),
  VDAR_CODE_TYPE_CODE39(2048),
  VDAR_CODE_TYPE_QRCODE(4096);

  public final int swigValue() {
    return swigValue;
  }

  public static VDARCodeType swigToEnum(int swigValue) {
    VDARCodeType[] swigValues = VDARCodeType.class.getEnumConstants();
    // The fast path indexes the array by value, which only matches for NONE, EAN2 and EAN5; for 4,
    // index 4 holds UPCE (value 8), so the scan below finds EAN8.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VDARCodeType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VDARCodeType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VDARCodeType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VDARCodeType(int swigValue) {
    this.swigValue = swigValue;
    // Keeps next one past the last explicit value, so a constant declared without one would follow
    // on.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VDARCodeType(VDARCodeType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  public static class SwigNext {
    public static int next = 0;
  }
}
