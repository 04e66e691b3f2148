/*
 * Declares push channel operations: local reads and writes, a remote fetch returned as a Single,
 * and subscription changes. Every method is marked @WorkerThread, so callers must keep them off
 * the main thread.
 */
package com.selvivex.data.provider

import androidx.annotation.WorkerThread
import com.selvivex.data.model.local.push.PushChannel
import io.reactivex.Single

interface PushChannelsProvider {
    @WorkerThread fun getAll(): List<PushChannel>
    @WorkerThread fun saveRegionPushChannel(pushChannel: PushChannel): PushChannel
    @WorkerThread fun getAllRemote():Single<List<PushChannel>>
    @WorkerThread fun getSubscriptions(): List<PushChannel>
    @WorkerThread fun getRegionPushChannel(): PushChannel?
    @WorkerThread fun removeRegionPushChannels()
    @WorkerThread fun subscribeTo(channel: PushChannel)
    @WorkerThread fun unsubscribeFrom(channel: PushChannel)
}
