/*
 * Supplies the device type; SCSDeviceInfo implements it.
 */
package com.smartadserver.android.library.coresdkdisplay.util

interface DeviceTypeProvider {
	fun getDeviceType(): SCSDeviceInfo.DeviceType
}
