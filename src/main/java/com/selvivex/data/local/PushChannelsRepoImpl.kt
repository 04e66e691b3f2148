/*
 * Persists push channels in Realm. Save, subscribe and unsubscribe match rows by topicName, and
 * region channels are matched by type. Each method opens its own Realm from the provider and
 * closes it through use, so reads return copyFromRealm copies that stay usable after the close.
 * Writes run in one transaction per call, so saving a list either stores all of it or none of it.
 */
package com.selvivex.data.local

import com.selvivex.data.model.local.push.PushChannel
import com.selvivex.injection.scope.PerApplication
import io.realm.Realm
import io.realm.Sort
import javax.inject.Provider

@PerApplication
class PushChannelsRepoImpl constructor(
        private val realmProvider: Provider<Realm>
) : PushChannelsRepo {
    override fun save(pushChannels: List<PushChannel>) {
        realmProvider.get().use { realm ->
            realm.executeTransaction {
                for (pushChannel in pushChannels) {
                    // Existing rows keep their subscribed flag; only displayName and type are
                    // refreshed.
                    val channel = realm.where(PushChannel::class.java).equalTo("topicName", pushChannel.topicName).findFirst()
                    if (channel != null) {
                        channel.displayName = pushChannel.displayName
                        channel.type = pushChannel.type
                    } else {
                        it.copyToRealm(pushChannel)
                    }
                }
            }
        }
    }

    /**
     * Sorted by type ascending, so channels of the same type come out together.
     */
    override fun getAll() = realmProvider.get().use { realm ->
        val result = realm.where(PushChannel::class.java)
                .sort("type", Sort.ASCENDING)
                .findAll()
        return@use realm.copyFromRealm(result)
    }

    override fun getSubscriptions() = realmProvider.get().use { realm ->
        val result = realm.where(PushChannel::class.java)
                .equalTo("subscribed", true)
                .findAll()
        return@use realm.copyFromRealm(result)
    }

    override fun subscribe(pushChannel: PushChannel) {
        realmProvider.get().use { realm ->
            realm.executeTransaction {
                val channel = realm.where(PushChannel::class.java).equalTo("topicName", pushChannel.topicName).findFirst()
                if (channel != null) {
                    channel.subscribed = true
                } else {
                    pushChannel.subscribed = true
                    it.copyToRealm(pushChannel)
                }
            }
        }
    }

    override fun unsubscribe(pushChannel: PushChannel) {
        realmProvider.get().use { realm ->
            realm.executeTransaction {
                val channel = realm.where(PushChannel::class.java).equalTo("topicName", pushChannel.topicName).findFirst()
                if (channel != null) {
                    channel.subscribed = false
                } else {
                    // An unknown channel is stored with whatever subscribed value it already
                    // carries.
                    it.copyToRealm(pushChannel)
                }
            }
        }
    }

    override fun saveRegionPushChannel(pushChannel: PushChannel): PushChannel = realmProvider.get().use { realm ->
        realm.beginTransaction()
        // Deletes every stored channel of the same type first, so only the new channel of that
        // type remains.
        realm.where(PushChannel::class.java).equalTo("type", pushChannel.type).findAll().deleteAllFromRealm()
        val channel = realm.copyToRealm(pushChannel)
        realm.commitTransaction()

        // Returns a detached copy, since the managed object becomes invalid once use closes the
        // Realm.
        return@use realm.copyFromRealm(channel)
    }

    // Region push channels have type 1
    override fun getRegionPushChannel(): PushChannel? = realmProvider.get().use { realm ->
        realm.where(PushChannel::class.java).equalTo("type", PushChannel.TYPE_REGION as Int?).findFirst()?.let {
            // Returns only the first match, or null when no region channel is stored.
            return@use realm.copyFromRealm(it)
        }
    }

    override fun removeAllRegionPushChannels() {
        realmProvider.get().use { realm ->
            realm.executeTransaction {
                // Removes only rows of the region type and leaves other channels and their
                // subscriptions alone.
                it.where(PushChannel::class.java).equalTo("type", PushChannel.TYPE_REGION as Int?).findAll().deleteAllFromRealm()
            }
        }
    }
}
