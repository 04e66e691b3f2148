/*
 * Keeps Firebase topic subscriptions in step with those stored by PushChannelsProvider.
 * subscribeToPushTopic and unsubscribeFromTopic update both sides, and they hold the shared "all"
 * topic while at least one channel is subscribed. The region methods manage the single region
 * channel that the provider stores separately.
 */
package com.selvivex.ui.push.pushchannelmanager

import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.push.PushChannel
import com.selvivex.data.model.local.region.Region
import com.selvivex.data.provider.PushChannelsProvider
import com.selvivex.injection.scope.PerApplication
import com.selvivex.ui.push.firebase.FirebaseManager

import java.util.Locale

@PerApplication
class PushChannelManager(
    val provider: PushChannelsProvider
) {

    val TOPIC_ALL = "all"

    /**
     * Unsubscribes the stored region channel if it is subscribed, then removes region channels
     * from the provider in either case.
     */
    fun deselectAndUnsubscribeFromRegionTopic(region: Region) {
        provider.getRegionPushChannel()?.let { region ->
            if (region.subscribed) unsubscribeFromTopic(region)
        }
        provider.removeRegionPushChannels()
    }

    fun selectAndSubscribeToRegionTopic(region: Region) {

        val regionPushChannel = provider.getRegionPushChannel()
        // A subscribed old region channel is dropped, and the new one, named from
        // region_push_display_name and the region name, is subscribed at once; otherwise the new
        // channel is only saved and stays unsubscribed.
        if (regionPushChannel != null && regionPushChannel.subscribed) {
            unsubscribeFromTopic(regionPushChannel)

            provider.saveRegionPushChannel(
                    PushChannel(
                            region.pushChannel,
                            String.format(
                                    Locale.getDefault(),
                                    KlzApp.res.getString(R.string.region_push_display_name),
                                    region.name
                            ),
                            1
                    )
            ).let {
                subscribeToPushTopic(it)
            }
        } else {
            provider.saveRegionPushChannel(
                    PushChannel(
                            region.pushChannel,
                            String.format(
                                    Locale.getDefault(),
                                    KlzApp.res.getString(R.string.region_push_display_name),
                                    region.name
                            ),
                            1
                    )
            )
        }
    }

    fun subscribeToPushTopic(pushChannel: PushChannel) {
        // The check runs before the provider records the new subscription, so only the first
        // subscription adds the all topic.
        if (provider.getSubscriptions().isEmpty())
            FirebaseManager.subscribeToTopic(TOPIC_ALL)

        FirebaseManager.subscribeToTopic(pushChannel.topicName)

        provider.subscribeTo(pushChannel)
    }

    fun unsubscribeFromTopic(pushChannel: PushChannel) {
        // The provider is updated first so that the check below sees the remaining subscriptions
        // and drops the all topic after the last one.
        provider.unsubscribeFrom(pushChannel)
        FirebaseManager.unsubscribeFromTopic(pushChannel.topicName)

        if (provider.getSubscriptions().isEmpty())
            FirebaseManager.unsubscribeFromTopic(TOPIC_ALL)
    }
}
