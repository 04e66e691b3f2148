package com.smartadserver.android.library.coresdkdisplay.util

/** Stand-in for the Smart AdServer SDK (not served by any registry): what the SDK knows of the device. */
interface DeviceInfoProvider {
    fun getGlEsVersion(): String?
}
