/*
 * Context helpers for the accessibility service, asset text, resource ids and the animator scale.
 * The asset and resource helpers log failures and return "" or -1 instead of throwing.
 */
package io.didomi.sdk

import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import java.io.IOException

internal val Context.accessibilityManager: AccessibilityManager
    get() = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

internal fun Context.readAssetText(path: String): String {
    return try {
        assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Log.e("Can't open '$path' from assets", e)
        ""
    }
}

internal fun Context.getResourceId(name: String, type: String): Int {
    return try {
        // getIdentifier returns 0 when the name is not found, so -1 appears only when an exception
        // is thrown.
        resources.getIdentifier(name, type, packageName)
    } catch (e: Exception) {
        Log.e("Can't get '$name' as '$type' from resources", e)
        -1
    }
}

internal fun Context.getAnimatorDurationScale(): Float {
    // Returns 1f when the global setting is absent.
    return Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
}
