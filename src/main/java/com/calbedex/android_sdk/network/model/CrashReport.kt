package com.calbedex.android_sdk.network.model

import android.os.Build
import java.util.Locale

/**
 * One error report sent to the events host; the fields not set by the caller describe the device.
 */
class CrashReport {
    var type: String = "error"
    var timestamp: Long = System.currentTimeMillis()
    var message: String = ""
    var stack: String = ""
    var userAgent: String = "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}"
    var platform: String = "android"
    var language: String = Locale.getDefault().language
    var url: String = ""
    var sdkVersion: String = "2.4.16"
    var accountId: String = ""
}
