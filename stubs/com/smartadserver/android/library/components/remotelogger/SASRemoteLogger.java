package com.smartadserver.android.library.components.remotelogger;

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteLog;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASFormatType;

import java.util.List;

/**
 * Stand-in for the Smart AdServer SDK (not served by any registry): the display SDK's remote logger. Its log endpoint comes
 * from the SDK's remote configuration, which answers here that there is none: so no log is made and none is sent.
 */
public final class SASRemoteLogger {

    /** The channel an ad was delivered through, with its number in the logs. */
    public enum ChannelType {
        UNKNOWN(0), DIRECT(1), RTB(2), MEDIATION(3), NOAD(4);

        private final int value;

        ChannelType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ChannelType fromValue(int value) {
            for (ChannelType type : values()) if (type.value == value) return type;
            return UNKNOWN;
        }
    }

    private static SASRemoteLogger instance;

    public static synchronized SASRemoteLogger getInstance() {
        if (instance == null) instance = new SASRemoteLogger();
        return instance;
    }

    /** Null: no endpoint is configured, so nothing is logged. */
    public SCSRemoteLog createLog(String message, SCSRemoteLog.LogLevel level, String type, int flags, List nodes) {
        return null;
    }

    public void sendLog(SCSRemoteLog log, SASAdPlacement placement, SASFormatType formatType, Object adElement, ChannelType channelType, boolean rtbEnabled, boolean interstitial) {
    }
}
