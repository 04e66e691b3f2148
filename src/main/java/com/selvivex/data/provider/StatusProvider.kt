/*
 * Declares a remote status fetch plus a stored, nullable smartAdAdditionalTarget string.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.remote.patron.AppVersion

interface StatusProvider {

    suspend fun getStatus(): Result<AppVersion>

    val smartAdAdditionalTarget: String?

}
