/*
 * Maps native integer CPU family codes to Java constants. Values come from SwigNext.next: UNKNOWN
 * sets 0 and moves next to 1, then each later constant takes next and increments it, giving ARM 1
 * through MAX 7. swigToEnum turns a native code back into a constant.
 */
package com.ixtanix.android.vdarsdk.jni;

/**
 * List of possible CPU families.
 */
public enum AndroidCpuFamily {
    ANDROID_CPU_FAMILY_UNKNOWN(0),
  ANDROID_CPU_FAMILY_ARM,
  ANDROID_CPU_FAMILY_X86,
  ANDROID_CPU_FAMILY_MIPS,
  ANDROID_CPU_FAMILY_ARM64,
  ANDROID_CPU_FAMILY_X86_64,
  ANDROID_CPU_FAMILY_MIPS64,
  ANDROID_CPU_FAMILY_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static AndroidCpuFamily swigToEnum(int swigValue) {
    AndroidCpuFamily[] swigValues = AndroidCpuFamily.class.getEnumConstants();
    // Fast path: with values numbered from 0 in order, the value is also the array index, so 4
    // returns ARM64 at once; otherwise every constant is scanned.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AndroidCpuFamily swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AndroidCpuFamily.class + " with value " + swigValue);
  }

  private AndroidCpuFamily() {
    this.swigValue = SwigNext.next++;
  }

  private AndroidCpuFamily(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private AndroidCpuFamily(AndroidCpuFamily swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    public static int next = 0;
  }
}
