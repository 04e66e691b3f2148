/*
 * Backs one push channel row. update loads a channel into the view model and its observable
 * checked state, and onCheckedChanged turns a toggle into a subscribe or unsubscribe through
 * PushChannelManager, followed by tracking events.
 */
package com.selvivex.ui.push.recyclerview

import android.widget.CompoundButton

import androidx.databinding.ObservableBoolean

import com.selvivex.data.model.local.push.PushChannel
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager

@PerViewHolder
class PushChannelItemViewModel(
    val pushChannelManager: PushChannelManager
) : BaseViewModel<PushChannelItemMvvm.View>(), PushChannelItemMvvm.ViewModel {

    /**
     * Mirrors pushChannel.subscribed after each update; the toggle reads it through subscribed().
     */
    val subscribed: ObservableBoolean = ObservableBoolean(false)

    var pushChannel = PushChannel()

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        "Preference clicked $isChecked"
        // Click labels embed the topic name, e.g. topic "sport" switched on gives
        // "features::push::sport::aktivieren".
        if (isChecked) {
            pushChannelManager.subscribeToPushTopic(pushChannel)
            tracker.trackClick("features::push::" + pushChannel.topicName + "::aktivieren")
        } else {
            pushChannelManager.unsubscribeFromTopic(pushChannel)
            tracker.trackClick("features::push::" + pushChannel.topicName + "::deaktivieren")
        }
        tracker.trackPushNotification(isChecked, pushChannel.topicName)
    }

    override fun subscribed() = subscribed

    override fun getDisplayName() = pushChannel.displayName

    override fun update(pushChannel: PushChannel) {
        this.pushChannel = pushChannel
        subscribed.set(pushChannel.subscribed)
        // notifyChange refreshes every bound property, including display name and topic name,
        // which are not observable on their own.
        notifyChange()
    }

    override fun getTopicName() = pushChannel.topicName
}
