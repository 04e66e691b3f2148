/*
 * Plain data holder for one audio item: topic, URL, id, timestamp text, length and short text.
 */
package com.selvivex.data.model.remote.audio;

@SuppressWarnings("WeakerAccess")
public class AudioFile {
    public String topic;
    public String url;
    public int id;
    public String datetime;
    public long length;
    public String shortText;
}
