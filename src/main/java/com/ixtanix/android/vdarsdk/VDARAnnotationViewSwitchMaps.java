/*
 * Builds lookup arrays indexed by enum ordinal that turn touch event types and device orientations
 * into small case numbers from 1, so code can branch on a fixed int.
 */
package com.ixtanix.android.vdarsdk;

import com.ixtanix.android.vdarsdk.jni.EventType;
import com.ixtanix.android.vdarsdk.jni.VDARDeviceOrientation;

/**
 * Switch tables mapping enum ordinals to case indexes.
 */
public class VDARAnnotationViewSwitchMaps {
	/**
	 * TOUCHUP gives 1, TOUCHDOWN 2 and TOUCHMOVE 3; any other event type keeps 0.
	 */
	public static final int[] EVENT_TYPE_CASES = new int[EventType.values().length];
	public static final int[] DEVICE_ORIENTATION_CASES;

	static {
		// A constant the loaded enum lacks throws NoSuchFieldError, which leaves only its own slot
		// at 0 instead of failing class setup.
		try {
			EVENT_TYPE_CASES[EventType.TOUCHUP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			EVENT_TYPE_CASES[EventType.TOUCHDOWN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			EVENT_TYPE_CASES[EventType.TOUCHMOVE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		// Portrait gives 1, upside down 2, landscape right 3 and landscape left 4; other
		// orientations read 0.
		DEVICE_ORIENTATION_CASES = new int[VDARDeviceOrientation.values().length];
		try {
			DEVICE_ORIENTATION_CASES[VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_PORTRAIT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			DEVICE_ORIENTATION_CASES[VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_PORTRAIT_UPSIDE_DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			DEVICE_ORIENTATION_CASES[VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_LANDSCAPE_RIGHT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			DEVICE_ORIENTATION_CASES[VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_LANDSCAPE_LEFT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
