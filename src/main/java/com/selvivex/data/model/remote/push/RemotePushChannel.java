/*
 * One push channel, given by its topic name and its display name.
 */
package com.selvivex.data.model.remote.push;

public class RemotePushChannel {
    public String topicName;
    public String displayName;
}
