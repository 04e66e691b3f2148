/*
 * Gathers device and user signals on the IO dispatcher and packs them into one FirstIDRequestData.
 * Screen class, build fields, display size and total RAM are read directly; the advertising ID is
 * optional, and the email is sent only as a SHA256 hash.
 */
package com.selvivex.data.model.remote.firstid

import android.app.Activity
import android.app.ActivityManager
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import com.elronex.ElroNex
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.selvivex.data.local.UserRepo
import com.selvivex.util.SHA256
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun Activity.getDeviceData(userRepo: UserRepo) = withContext(Dispatchers.IO) {
    val deviceType: String =
        if (ElroNex.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"
    val manufacturer = Build.MANUFACTURER
    val osVersion = Build.VERSION.RELEASE
    val id = Build.ID
    val model = Build.MODEL

    val metrics = DisplayMetrics()
    val windowManager = this@getDeviceData.windowManager
    windowManager.defaultDisplay.getMetrics(metrics)
    // Formatted width by height in pixels, e.g. "1080x2340".
    val resolution = "${metrics.widthPixels}x${metrics.heightPixels}"

    val memoryInfo = ActivityManager.MemoryInfo()
    val activityManager: ActivityManager = this@getDeviceData.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
    activityManager.getMemoryInfo(memoryInfo)
    // Total device memory in bytes, later sent as a decimal string.
    val memory = memoryInfo.totalMem

    val maid: String? =
        try {
            // This lookup blocks, which is one reason the whole function runs on Dispatchers.IO;
            // any failure is logged and yields a null maid.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ElroNex.context)
            adInfo.id
        } catch (t: Throwable) {
            Timber.e(t)
            null
        }

    // Null when there is no user or no email.
    val email = userRepo.user?.email?.let { SHA256.hash(it) }

    // Arguments are positional and must keep the constructor's field order.
    FirstIDRequestData(maid, email, deviceType, manufacturer, osVersion, id, model, resolution, memory.toString())
}
