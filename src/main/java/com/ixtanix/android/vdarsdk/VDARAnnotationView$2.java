package com.ixtanix.android.vdarsdk;

import com.ixtanix.android.vdarsdk.jni.EventType;
import com.ixtanix.android.vdarsdk.jni.VDARDeviceOrientation;

/**
 * Switch tables mapping enum ordinals to case indexes.
 */
public class VDARAnnotationView$2 {
	/**
	 * Entries stay 0 for constants with no case, and 0 selects no case. Each constant is looked up
	 * in its own try, so a constant missing from the enum at run time leaves just its entry at 0.
	 */
	public static final int[] $SwitchMap$com$ixtanix$android$vdarsdk$jni$EventType = new int[EventType.values().length];
	public static final int[] $SwitchMap$com$ixtanix$android$vdarsdk$jni$VDARDeviceOrientation;

	static {
		try {
			$SwitchMap$com$ixtanix$android$vdarsdk$jni$EventType[EventType.TOUCHUP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$ixtanix$android$vdarsdk$jni$EventType[EventType.TOUCHDOWN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$ixtanix$android$vdarsdk$jni$EventType[EventType.TOUCHMOVE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		// Same scheme for orientations: portrait 1, upside down 2, landscape right 3, landscape
		// left 4.
		$SwitchMap$com$ixtanix$android$vdarsdk$jni$VDARDeviceOrientation = new int[VDARDeviceOrientation.values().length];
		try {
			$SwitchMap$com$ixtanix$android$vdarsdk$jni$VDARDeviceOrientation[VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_PORTRAIT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$ixtanix$android$vdarsdk$jni$VDARDeviceOrientation[VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_PORTRAIT_UPSIDE_DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$ixtanix$android$vdarsdk$jni$VDARDeviceOrientation[VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_LANDSCAPE_RIGHT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$ixtanix$android$vdarsdk$jni$VDARDeviceOrientation[VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_LANDSCAPE_LEFT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
