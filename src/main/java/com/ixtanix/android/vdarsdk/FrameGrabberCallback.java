package com.ixtanix.android.vdarsdk;

import com.ixtanix.android.vdarsdk.jni.ImageTexture;

/**
 * Callback receiving a grabbed frame.
 */
public interface FrameGrabberCallback {
	/**
	 * Receives one grabbed frame per call.
	 */
	void frameGrabbed(ImageTexture frame);
}
