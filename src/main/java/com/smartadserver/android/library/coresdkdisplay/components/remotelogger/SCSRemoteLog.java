/*
 * Holds one remote log record: timestamp, tag, app name, level, sampling rate, message, details,
 * and a URL parsed from text given at construction. The nested LogLevel enum maps between level
 * names, enum values and the numeric ranks used for filtering. Equality and hashing cover every
 * field except the URL.
 */
package com.smartadserver.android.library.coresdkdisplay.components.remotelogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * A log entry for remote logging.
 */
public class SCSRemoteLog {

    public String timestamp;
    public String tag;
    public String appName;
    public LogLevel level;
    public int samplingRate;
    public String message;
    public URL url;
    public List details;

    /**
     * HttpRemoteLogger.createLog passes its details argument in as urlString; text that is not a
     * valid URL leaves url null.
     */
    public SCSRemoteLog(String timestamp, String tag, String appName, LogLevel level, int samplingRate, String message, String urlString, List details) {
        this.timestamp = timestamp;
        this.tag = tag;
        this.appName = appName;
        this.level = level;
        this.samplingRate = samplingRate;
        this.message = message;
        this.details = details;
        try {
            this.url = new URL(urlString);
        } catch (MalformedURLException e) {
            // URL will stay null
        }
    }


    /**
     * Log level constants.
     */
    public enum LogLevel {
        /**
         * The numeric ranks order levels for minimum-level checks, so a minimum of WARNING (2)
         * lets only WARNING and ERROR through.
         */
        DEBUG(0), INFO(1), WARNING(2), ERROR(3), NONE(4);

        private int level;

        LogLevel(int level) {
            this.level = level;
        }

        public static LogLevel[] getAllLevels() {
            return new LogLevel[]{DEBUG, INFO, WARNING, ERROR, NONE};
        }

        /**
         * Matching is exact and lowercase, so anything else, such as "Debug", yields NONE. The
         * argument must not be null, because a switch on a null String throws
         * NullPointerException.
         */
        public static LogLevel fromString(String levelString) {
            switch (levelString) {
                case "debug":
                    return DEBUG;
                case "info":
                    return INFO;
                case "warning":
                    return WARNING;
                case "error":
                    return ERROR;
                default:
                    return NONE;
            }
        }

        public int getLevel() {
            return level;
        }
    }


    public String getLevelName() {
        return levelToString(level);
    }


    public String getTag() {
        return tag;
    }

    public List getDetails() {
        return details;
    }

    /**
     * Three outcomes: true for https in any letter case, false for any other protocol, and null
     * when no URL was parsed.
     */
    public Boolean isHttps() {
        if (url != null) {
            return url.getProtocol().toLowerCase().equals("https");
        } else {
            return null;
        }
    }

    public String getHost() {
        if (url != null) {
            return url.getHost();
        } else {
            return null;
        }
    }


    /**
     * Inverse of fromString for the four named levels; NONE gives an empty string.
     */
    public final String levelToString(LogLevel level) {
        switch (level) {
            case DEBUG:
                return "debug";
            case INFO:
                return "info";
            case WARNING:
                return "warning";
            case ERROR:
                return "error";
            case NONE:
            default:
                return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SCSRemoteLog)) return false;

        SCSRemoteLog log = (SCSRemoteLog) o;

        // url is left out of the comparison, and hashCode uses the same seven fields, so equal
        // logs hash alike.
        return samplingRate == log.samplingRate &&
                (timestamp != null ? timestamp.equals(log.timestamp) : log.timestamp == null) &&
                (tag != null ? tag.equals(log.tag) : log.tag == null) &&
                (appName != null ? appName.equals(log.appName) : log.appName == null) &&
                (level == log.level) &&
                (message != null ? message.equals(log.message) : log.message == null) &&
                (details != null ? details.equals(log.details) : log.details == null);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{timestamp, tag, appName, level, samplingRate, message, details});
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getSamplingRate() {
        return samplingRate;
    }


}
