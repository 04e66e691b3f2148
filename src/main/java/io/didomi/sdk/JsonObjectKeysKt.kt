/*
 * Checks whether a Gson JsonObject contains every given key, and returns true when no keys are
 * passed.
 */
package io.didomi.sdk

import com.google.gson.JsonObject

internal fun JsonObject.hasAllKeys(vararg keys: String): Boolean = checkKeys(this, *keys)

private fun checkKeys(jsonObject: JsonObject, vararg keys: String): Boolean {
    keys.forEach {
        if (!jsonObject.has(it)) {
            return false
        }
    }
    return true
}
