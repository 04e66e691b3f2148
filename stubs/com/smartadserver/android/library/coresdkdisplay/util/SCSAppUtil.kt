package com.smartadserver.android.library.coresdkdisplay.util

import android.content.Context
import android.content.pm.PackageManager

/** Stand-in for the Smart AdServer SDK (not served by any registry): the app's package, name, version and build, read from the package manager. */
class SCSAppUtil private constructor(private val context: Context) : AppUtilProvider {

    private fun packageInfo() = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    override fun getAppId(): String = context.packageName

    @Suppress("DEPRECATION")
    override fun getAppBuild(): String = packageInfo()?.versionCode?.toString() ?: ""

    override fun getAppVersion(): String = packageInfo()?.versionName ?: ""

    override fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    override fun getSdkVersion(): String = LibraryInfo.getInstance().version

    companion object {
        private var instance: SCSAppUtil? = null

        @JvmStatic
        @Synchronized
        fun getSharedInstance(context: Context): SCSAppUtil =
            instance ?: SCSAppUtil(context.applicationContext ?: context).also { instance = it }
    }
}
