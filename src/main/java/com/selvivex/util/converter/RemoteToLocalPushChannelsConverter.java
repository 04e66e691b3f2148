/*
 * Maps each remote push channel in a stream to a local PushChannel, copying topic and display
 * names; every result gets type TYPE_OVERALL, whatever the remote data says.
 */
package com.selvivex.util.converter;

import com.selvivex.data.model.local.push.PushChannel;
import com.selvivex.data.model.remote.push.RemotePushChannel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RemoteToLocalPushChannelsConverter implements ObservableTransformer<RemotePushChannel, PushChannel> {
    @Override
    public ObservableSource<PushChannel> apply(Observable<RemotePushChannel> upstream) {
        return upstream.map(remotePushChannel -> new PushChannel(remotePushChannel.topicName, remotePushChannel.displayName, PushChannel.TYPE_OVERALL));
    }
}
