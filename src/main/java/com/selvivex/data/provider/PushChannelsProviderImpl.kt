/*
 * Implements PushChannelsProvider by passing local reads, region channel storage and subscription
 * changes straight to PushChannelsRepo. Only getAllRemote uses the network: it fetches the channel
 * list, converts each entry, saves the result and returns what the repository then holds.
 */
package com.selvivex.data.provider

import com.selvivex.data.local.PushChannelsRepo
import com.selvivex.data.model.local.push.PushChannel
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.util.converter.RemoteToLocalPushChannelsConverter
import io.reactivex.Observable
import io.reactivex.Single

class PushChannelsProviderImpl (private val api: ShorelineApi, private val channelsRepo: PushChannelsRepo) : PushChannelsProvider{

    override fun getAll(): List<PushChannel> {
        return channelsRepo.getAll()
    }

    override fun getAllRemote(): Single<List<PushChannel>> {
        // Flattens the overall group into single items so the converter transformer handles each
        // one, then toList gathers them back into one list.
        return api.getPushChannels().flatMapObservable { Observable.fromIterable(it.pushChannels.overall) }
                .compose(RemoteToLocalPushChannelsConverter())
                .toList()
                .map{ list ->
                    channelsRepo.save(list)
                    // The result is read back from the repository after saving, not taken from the
                    // converted list.
                    channelsRepo.getAll()
                }

    }

    override fun saveRegionPushChannel(pushChannel: PushChannel) =  channelsRepo.saveRegionPushChannel(pushChannel)

    override fun getSubscriptions(): List<PushChannel> {
        return channelsRepo.getSubscriptions()
    }

    override fun getRegionPushChannel() = channelsRepo.getRegionPushChannel()

    override fun removeRegionPushChannels() {
        channelsRepo.removeAllRegionPushChannels()
    }

    override fun subscribeTo(pushChannel: PushChannel) {
        channelsRepo.subscribe(pushChannel)
    }

    override fun unsubscribeFrom(pushChannel: PushChannel) {
        channelsRepo.unsubscribe(pushChannel)
    }
}
