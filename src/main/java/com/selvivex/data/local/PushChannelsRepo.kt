/*
 * Stores push channels, tracks which ones are subscribed, and keeps a single region channel; reads
 * return lists or one nullable channel.
 */
package com.selvivex.data.local

import com.selvivex.data.model.local.push.PushChannel

interface PushChannelsRepo {
    fun save(pushChannels: List<PushChannel>)
    fun getAll(): List<PushChannel>
    fun getSubscriptions(): List<PushChannel>
    fun subscribe(pushChannel: PushChannel)
    fun unsubscribe(pushChannel: PushChannel)
    fun saveRegionPushChannel(pushChannel: PushChannel): PushChannel
    fun getRegionPushChannel(): PushChannel?
    fun removeAllRegionPushChannels()
}
