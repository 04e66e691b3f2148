package com.smartadserver.android.library.coresdkdisplay.util.logging;

import android.util.Log;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the SDK's log, written to the Android log under the tag "SmartAdServer". */
public final class SCSLog {
    private static final String LOG_TAG = "SmartAdServer";
    private static SCSLog instance;

    public static SCSLog getInstance() { return getSharedInstance(); }

    public void logWithTag(String tag, String message) { log(tag, message); }

    public void logMessage(String message) { Log.i(LOG_TAG, message); }

    public void logMessage(String tag, String message) { log(tag, message); }

    public static synchronized SCSLog getSharedInstance() {
        if (instance == null) instance = new SCSLog();
        return instance;
    }

    public void log(String tag, String message) { Log.i(LOG_TAG, "[" + tag + "] " + message); }

    public void logDebug(String tag, String message) { Log.d(LOG_TAG, "[" + tag + "] " + message); }

    public void logDebug(String message) { Log.d(LOG_TAG, message); }

    public void logWarning(String tag, String message) { Log.w(LOG_TAG, "[" + tag + "] " + message); }

    public void logWarning(String message) { Log.w(LOG_TAG, message); }

    public void logError(String tag, String message) { Log.e(LOG_TAG, "[" + tag + "] " + message); }

    public void logError(String message) { Log.e(LOG_TAG, message); }
}
