/*
 * Stand-in for the constants interface of the AR SDK's native cpufeatures module (SWIG); the Java code
 * reads none of its constants.
 */
package com.ixtanix.android.vdarsdk.jni;

public interface CPUFeaturesConstants {
}
