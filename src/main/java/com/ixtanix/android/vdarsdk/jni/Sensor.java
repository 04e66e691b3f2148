/*
 * Wraps a native sensor object for Java. Each method passes swigCPtr and this to a
 * VDARSDKEngineJNI call and converts the result: enum ints go through SensorType.swigToEnum, and
 * native pointers become new wrapper objects. The constructor hands the upcast pointer to
 * VDARObject and keeps the sensor's own pointer in swigCPtr, which every call here uses. Sensor
 * defines no finalize, and delete refuses to free a native sensor it owns.
 */
package com.ixtanix.android.vdarsdk.jni;

public class Sensor extends VDARObject {
  /**
   * Native address at the Sensor type; a non-owning wrapper sets it to 0 in delete, after which
   * native calls receive a zero pointer.
   */
  public long swigCPtr;

  public Sensor(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.Sensor_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Sensor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owned instance clears the flag and throws, so swigCPtr stays set and super.delete is
   * skipped; a non-owned one zeroes the pointer and then runs the VDARObject delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SensorType getType() {
    return SensorType.swigToEnum(VDARSDKEngineJNI.Sensor_getType(swigCPtr, this));
  }

  public String getID() {
    return VDARSDKEngineJNI.Sensor_getID(swigCPtr, this);
  }

  public boolean isFired() {
    return VDARSDKEngineJNI.Sensor_isFired(swigCPtr, this);
  }

  public String getLinkedContextID() {
    return VDARSDKEngineJNI.Sensor_getLinkedContextID(swigCPtr, this);
  }

  /**
   * The three copyAs methods return null when the native call answers 0; the wrappers are built
   * with cMemoryOwn false, so deleting them never frees native memory.
   */
  public IBeaconSensor copyAsIBeacon() {
    long cPtr = VDARSDKEngineJNI.Sensor_copyAsIBeacon(swigCPtr, this);
    return (cPtr == 0) ? null : new IBeaconSensor(cPtr, false);
  }

  public VidiBeaconSensor copyAsVidiBeacon() {
    long cPtr = VDARSDKEngineJNI.Sensor_copyAsVidiBeacon(swigCPtr, this);
    return (cPtr == 0) ? null : new VidiBeaconSensor(cPtr, false);
  }

  public VisionSensor copyAsVision() {
    long cPtr = VDARSDKEngineJNI.Sensor_copyAsVision(swigCPtr, this);
    return (cPtr == 0) ? null : new VisionSensor(cPtr, false);
  }

  public enum SensorType {
    PROXIMITY,
    VISION,
    VIDIBEACON;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the constant at index swigValue first, then scans them all. PROXIMITY, VISION and
     * VIDIBEACON are numbered 0, 1 and 2, so swigToEnum(1) hits VISION on the fast path, while
     * swigToEnum(5) finds nothing and throws IllegalArgumentException.
     */
    public static SensorType swigToEnum(int swigValue) {
      SensorType[] swigValues = SensorType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (SensorType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + SensorType.class + " with value " + swigValue);
    }

    /**
     * All three constants use this constructor: SwigNext.next starts at 0 and is bumped once per
     * constant in declaration order, giving 0, 1, 2.
     */
    @SuppressWarnings("unused")
    private SensorType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private SensorType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private SensorType(SensorType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    public final int swigValue;

    /**
     * The counter sits in a nested class because the enum's own static fields cannot be used from
     * its constructors; the nested class is initialised on first access, before the first constant
     * reads it.
     */
    public static class SwigNext {
      public static int next = 0;
    }
  }

}
