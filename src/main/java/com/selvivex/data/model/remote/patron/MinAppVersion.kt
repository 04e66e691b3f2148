/*
 * Pairs a minimum version string for Android with one for iOS.
 */
package com.selvivex.data.model.remote.patron

data class MinAppVersion(
    val android: String,
    val ios: String
)
