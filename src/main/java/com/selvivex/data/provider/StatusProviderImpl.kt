/*
 * Fetches the remote status and persists its smartAdAdditionalTarget into preferences, so later
 * reads of the property return it without another network call.
 */
package com.selvivex.data.provider

import com.selvivex.data.local.PrefRepo
import com.selvivex.data.model.remote.patron.AppVersion
import com.selvivex.data.remote.PatronApi

class StatusProviderImpl(private val api: PatronApi, private val repo: PrefRepo) : StatusProvider {

    override val smartAdAdditionalTarget: String? get() = repo.smartAdAdditionalTarget

    override suspend fun getStatus(): Result<AppVersion> {
        val status = api.getStatus()
        if (status.isSuccess) {
            // A failed status leaves the stored value untouched, and the Result is returned
            // unchanged either way.
            status.getOrNull()?.let {
                repo.smartAdAdditionalTarget = it.smartAdAdditionalTarget
            }
        }
        return status
    }
}
