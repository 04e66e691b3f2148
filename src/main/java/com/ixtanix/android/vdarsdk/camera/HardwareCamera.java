/*
 * An image sender that also exposes its underlying platform camera object.
 */
package com.ixtanix.android.vdarsdk.camera;

public interface HardwareCamera extends VDARImageSender {

    <T> T getAndroidCamera();

}
