/*
 * Lists the kinds of native value with the integer codes passed across JNI, and maps a code back
 * to its constant.
 */
package com.ixtanix.android.vdarsdk.jni;

public enum ValueType {
  nullValue(0),
  intValue,
  uintValue,
  realValue,
  stringValue,
  booleanValue,
  arrayValue,
  objectValue;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Fast path: when a constant's code equals its position, it is returned by indexing. Here
   * nullValue is 0 and each later constant counts up by one, so objectValue is 7. Otherwise all
   * constants are scanned, and an unknown code such as 8 throws IllegalArgumentException.
   */
  public static ValueType swigToEnum(int swigValue) {
    ValueType[] swigValues = ValueType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ValueType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ValueType.class + " with value " + swigValue);
  }

  /**
   * Takes the next code from the shared counter, so each constant without an explicit code gets
   * one more than the previous constant.
   */
  ValueType() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Resets the counter so that the following constants continue from this code.
   */
  ValueType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  ValueType(ValueType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  // Enum constructors cannot touch the enum's own static fields, so the counter lives here
  public static class SwigNext {
    public static int next;
  }
}
