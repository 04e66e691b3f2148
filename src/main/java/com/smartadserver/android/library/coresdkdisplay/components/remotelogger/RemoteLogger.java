/*
 * Contract for a remote log sink: build a log subject to level and sampling, queue it for sending,
 * and adjust the minimum level, per-level rates and destination URL.
 */
package com.smartadserver.android.library.coresdkdisplay.components.remotelogger;

import java.util.List;

public interface RemoteLogger {
    SCSRemoteLog createLog(String name, SCSRemoteLog.LogLevel level, String message, String details, List moreDetails);

    void addLog(SCSRemoteLog log, List additionalDetails);

    void setMinLevel(SCSRemoteLog.LogLevel level);

    void setSamplingRates(Integer debug, Integer info, Integer warning, Integer error);

    void setEndpoint(String url);
}
