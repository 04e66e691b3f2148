/*
 * Top-level wrapper whose only content is the grouped push channels.
 */
package com.selvivex.data.model.remote.push;

public class RemotePushChannels {
    public RemoteInnerPushChannels pushChannels;
}
