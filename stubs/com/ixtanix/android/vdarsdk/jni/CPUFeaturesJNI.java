/*
 * Stand-in for the native cpufeatures module of the AR SDK's engine (bound through this SWIG class):
 * answers from the Java runtime instead of the CPU registers.
 */
package com.ixtanix.android.vdarsdk.jni;

public class CPUFeaturesJNI {
  public static int android_getCpuCount() {
    return Runtime.getRuntime().availableProcessors();
  }

  /** The AndroidCpuFamily value of this runtime's architecture. */
  public static int android_getCpuFamily() {
    String arch = System.getProperty("os.arch", "");
    if (arch.equals("aarch64") || arch.equals("arm64")) return AndroidCpuFamily.ANDROID_CPU_FAMILY_ARM64.swigValue();
    if (arch.equals("x86_64") || arch.equals("amd64")) return AndroidCpuFamily.ANDROID_CPU_FAMILY_X86_64.swigValue();
    if (arch.startsWith("arm")) return AndroidCpuFamily.ANDROID_CPU_FAMILY_ARM.swigValue();
    if (arch.equals("x86") || arch.matches("i[3-6]86")) return AndroidCpuFamily.ANDROID_CPU_FAMILY_X86.swigValue();
    return AndroidCpuFamily.ANDROID_CPU_FAMILY_UNKNOWN.swigValue();
  }

  /** Feature bits: ARMv7 (1) and NEON (4) on 32-bit ARM, none elsewhere. */
  public static long android_getCpuFeatures() {
    return System.getProperty("os.arch", "").startsWith("arm") ? 5L : 0L;
  }
}
