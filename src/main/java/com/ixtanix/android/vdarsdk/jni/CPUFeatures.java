package com.ixtanix.android.vdarsdk.jni;

public class CPUFeatures implements CPUFeaturesConstants {
  /**
   * Return the number of cores (i.e. CPUs) on the device.
   *
   * @return Number of CPU cores.
   */
  public static int android_getCpuCount() {
    return CPUFeaturesJNI.android_getCpuCount();
  }

  /**
   * Return the CPU family of the device.
   *
   * @return the available CPU family.
   */
  public static AndroidCpuFamily android_getCpuFamily() {
    // swigToEnum throws IllegalArgumentException if the native value matches no AndroidCpuFamily
    // constant.
    return AndroidCpuFamily.swigToEnum(CPUFeaturesJNI.android_getCpuFamily());
  }

  /**
   * Return the available feature bitmap for this device.
   *
   * @return the CPU features.
   */
  public static long android_getCpuFeatures() {
    // All feature flags are packed into one long bitmap, so callers test individual bits.
    return CPUFeaturesJNI.android_getCpuFeatures();
  }

}
