package com.smartadserver.android.library.coresdkdisplay.util

/** Stand-in for the Smart AdServer SDK (not served by any registry): what the SDK knows of the app it runs in. */
interface AppUtilProvider {
    fun getAppId(): String
    fun getAppBuild(): String
    fun getAppVersion(): String
    fun getAppName(): String
    fun getSdkVersion(): String
}
