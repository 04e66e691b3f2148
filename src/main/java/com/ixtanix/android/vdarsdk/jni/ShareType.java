/*
 * Share targets numbered 1 to 4; swigToEnum turns a native int back into a constant.
 */
package com.ixtanix.android.vdarsdk.jni;

public enum ShareType {
  SHARE_BY_EMAIL(1),
  SHARE_BY_FACEBOOK(2),
  SHARE_BY_TWITTER(3),
  SHARE_BY_SAVING_INTO_PHONE(4);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The fast path needs a constant's value to equal its index, which never holds here because
   * values start at 1. swigToEnum(2) checks index 2, finds SHARE_BY_TWITTER with 3, and the scan
   * then returns SHARE_BY_FACEBOOK. swigToEnum(0) throws.
   */
  public static ShareType swigToEnum(int swigValue) {
    ShareType[] swigValues = ShareType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ShareType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ShareType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ShareType() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Explicit values also set SwigNext.next to the value plus one, so it ends at 5 after
   * SHARE_BY_SAVING_INTO_PHONE.
   */
  @SuppressWarnings("unused")
  private ShareType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ShareType(ShareType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  public static class SwigNext {
    public static int next = 0;
  }
}
