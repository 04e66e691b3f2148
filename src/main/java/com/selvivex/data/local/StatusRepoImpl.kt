/*
 * Saves Status objects to Realm and reads back the first stored one as a detached copy.
 */
package com.selvivex.data.local

import com.selvivex.data.model.local.status.Status
import com.selvivex.injection.scope.PerApplication
import io.realm.Realm
import javax.inject.Provider

@PerApplication
class StatusRepoImpl constructor(var realmProvider: Provider<Realm>) : StatusRepo {

    override fun storeStatus(status: Status) = realmProvider.get().use { realm ->
        realm.executeTransaction {
            it.copyToRealm(status)
        }
    }

    override fun getStatus() = realmProvider.get().use { realm ->
        val result = realm.where(Status::class.java).findAll()
        // With several rows, result[0] is the first in Realm's unsorted order; an empty table
        // gives null.
        if(!result.isEmpty()) {
            return@use realm.copyFromRealm(result[0]!!)
        }
        return@use null
    }
}
