/*
 * Pairs a MinAppVersion value with the smartAdAdditionalTarget string in one immutable data class.
 */
package com.selvivex.data.model.remote.patron

data class AppVersion(val minAppVersions: MinAppVersion, val smartAdAdditionalTarget: String)
