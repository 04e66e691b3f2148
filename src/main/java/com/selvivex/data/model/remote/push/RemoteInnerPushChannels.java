/*
 * Groups push channels into an overall list and a regions list.
 */
package com.selvivex.data.model.remote.push;

import java.util.List;

public class RemoteInnerPushChannels {
    public List<RemotePushChannel> overall;
    public List<RemotePushChannel> regions;
}
