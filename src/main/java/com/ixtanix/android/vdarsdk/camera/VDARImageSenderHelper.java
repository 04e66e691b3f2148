/*
 * Declares a single setter that hands an implementer its VDARImageReceiver.
 */
package com.ixtanix.android.vdarsdk.camera;

import com.ixtanix.android.vdarsdk.VDARImageReceiver;

public interface VDARImageSenderHelper {

    void setSDKController(VDARImageReceiver sdkController);

}
