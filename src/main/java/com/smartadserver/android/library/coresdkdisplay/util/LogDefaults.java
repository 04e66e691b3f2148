package com.smartadserver.android.library.coresdkdisplay.util;

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteLog;

import java.util.List;

/**
 * This class contains the default settings of remote logging.
 */
public abstract class LogDefaults {

    /**
     * Default logLevel
     */
    public final static SCSRemoteLog.LogLevel defaultLogLevel = SCSRemoteLog.LogLevel.NONE;

    /**
     * Default list of logIds
     */
    public final static List<String> defaultList = null;
}
