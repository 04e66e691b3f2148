/*
 * Holds the minimum app version strings for Android and iOS.
 */
package com.selvivex.data.model.remote.status

open class MinAppVersion(var android: String, var ios: String) {
    constructor(): this("", "")
}
