/*
 * Holds platform, orientation and timestamp strings, set once through the constructor and read
 * directly from public final fields.
 */
package com.valtalia.enews.events;

public class EnvironmentInformation {

    public final String mPlatform;
    public final String mOrientation;
    public final String mTimeStamp;

    public EnvironmentInformation( String platform, String orientation, String timeStamp ) {
        this.mPlatform = platform;
        this.mOrientation = orientation;
        this.mTimeStamp = timeStamp;
    }

    /**
     * CCIEventModel.toString embeds this text, so it appears inside every event log string.
     */
    @Override
    public String toString() {
        return "EnvironmentInformation{" +
                "mPlatform=" + mPlatform + "mOrientation=" + mOrientation + "mTimeStamp=" + mTimeStamp +
                '}';
    }

}
