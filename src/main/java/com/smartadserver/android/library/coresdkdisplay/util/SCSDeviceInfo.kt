/*
 * Reports the OpenGL ES version and whether the device is a TV or mobile, using CoreUtils.
 */
package com.smartadserver.android.library.coresdkdisplay.util

object SCSDeviceInfo : DeviceTypeProvider, DeviceInfoProvider {

	enum class DeviceType(val value: Int) {
		DEVICE_TYPE_UNKNOWN(-1),
		DEVICE_TYPE_MOBILE(0),
		DEVICE_TYPE_TV(1)
	}

	/**
	 * Null when there is no context or no ActivityManager.
	 */
	override fun getGlEsVersion(): String? =
		(CoreUtils.getContext()?.getSystemService(android.content.Context.ACTIVITY_SERVICE) as? android.app.ActivityManager)
			?.deviceConfigurationInfo?.glEsVersion

	/**
	 * Never returns UNKNOWN; every non-TV device counts as mobile.
	 */
	override fun getDeviceType(): SCSDeviceInfo.DeviceType {
		return if (CoreUtils.isTelevisionDevice()) {
			DeviceType.DEVICE_TYPE_TV
		} else {
			DeviceType.DEVICE_TYPE_MOBILE
		}
	}
}
