/*
 * Turns log events into sampled records and ships them as JSON to an HTTP endpoint through OkHttp.
 * createLog checks the minimum level and a per-level random sampling rate before it builds an
 * SCSRemoteLog. addLog converts an accepted log to JSON, queues it in pendingLogs and at once
 * calls sendPendingLogs, which drains the whole queue into one asynchronous POST. A batch that
 * fails in transport goes back into the queue, while a batch the server rejects is dropped.
 * updateConfig and the setters change the endpoint, headers, level and rates at runtime, and the
 * sending path reads these same fields.
 */
package com.smartadserver.android.library.coresdkdisplay.components.remotelogger;

import com.smartadserver.android.library.coresdkdisplay.util.CoreUtils;
import com.smartadserver.android.library.coresdkdisplay.util.LogDefaults;
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import remotelog.RemoteLogJsonMapper;

public class HttpRemoteLogger implements RemoteLogger {
    public static final String TAG = "a";
    /**
     * Queue of JSON log objects waiting to be sent. Every read and write holds this list's
     * monitor, including the one from the OkHttp callback thread.
     */
    public final List pendingLogs;
    public OkHttpClient httpClient;
    public String endpoint;
    /**
     * List of maps with "name" and "value" String entries; it is volatile because updateConfig
     * swaps in a whole new list while buildRequest reads it once into a local. Null means no
     * custom headers are sent.
     */
    public volatile List customHeaders;
    /**
     * Held in milliseconds; updateConfig converts the configured seconds, so 30 becomes 30000.
     */
    public long sendingInterval;
    /**
     * Each rate keeps about one log in that many: debug's 10000 keeps about 1 in 10000, 100 keeps
     * about 1 in 100, and 0 keeps none.
     */
    public int debugSamplingRate;
    public int infoSamplingRate;
    public int warningSamplingRate;
    public int errorSamplingRate;
    /**
     * Compared by numeric rank in shouldSample, not by enum order.
     */
    public SCSRemoteLog.LogLevel minLevel;
    public String appName;
    /**
     * One formatter shared by all calls and guarded by its own monitor in currentTimestamp.
     */
    public SimpleDateFormat dateFormat;

    public HttpRemoteLogger(String endpoint, String appName) {
        this(endpoint, appName, CoreUtils.getHttpClient());
    }

    public HttpRemoteLogger(String endpoint, String appName, OkHttpClient httpClient) {
        this.pendingLogs = new ArrayList();
        this.appName = appName;
        this.httpClient = httpClient;
        // Defaults are set first and the date format after them; dateFormat must exist before
        // createLog calls currentTimestamp.
        initialize(endpoint);
        initDateFormat();
    }

    /**
     * Resets the endpoint and every tunable to its default, so calling it later throws away values
     * set by updateConfig or the setters.
     */
    public void initialize(String endpoint) {
        this.endpoint = endpoint;
        this.customHeaders = LogDefaults.defaultList;
        this.sendingInterval = 60000L;
        this.debugSamplingRate = 10000;
        this.infoSamplingRate = 1000;
        this.warningSamplingRate = 100;
        this.errorSamplingRate = 100;
        this.minLevel = LogDefaults.defaultLogLevel;
    }

    @Override
    public SCSRemoteLog createLog(String tag, SCSRemoteLog.LogLevel level, String message, String details, List additionalDetails) {
        // Returns null when the level is filtered out or not sampled, so callers must check the
        // result before passing it to addLog. The details argument is passed on as URL text, and
        // the log records the rate that was used for sampling.
        if (shouldSample(level)) {
            return new SCSRemoteLog(currentTimestamp(), tag, this.appName, level, getSamplingRate(level), message, details, additionalDetails);
        } else {
            // sampling returned false, return null
            return null;
        }
    }

    public boolean shouldSample(SCSRemoteLog.LogLevel level) {
        final int currentMinLevel = this.minLevel.getLevel();
        final int level2 = level.getLevel();
        // Levels below the minimum are dropped. With minLevel NONE (4), every other level fails
        // here and NONE itself fails on its zero rate, so nothing is logged.
        if (level2 < currentMinLevel) {
            return false;
        }
        final int rate = getSamplingRate(level);
        // rate of 0 means not logging at all
        if (rate == 0) {
            return false;
        }

        // choose random num between 0 and max int
        final Random r = new Random();
        // nextInt returns 0 to MAX_VALUE-1, and a zero remainder comes up for about one value in
        // rate; with rate 100, roughly 1 percent of WARNING logs are kept.
        return r.nextInt(Integer.MAX_VALUE) % rate == 0;
    }

    /**
     * NONE and any unlisted level map to 0, which shouldSample treats as never log.
     */
    public final int getSamplingRate(SCSRemoteLog.LogLevel logLevel) {
        switch (logLevel) {
            case DEBUG:
                return this.debugSamplingRate;
            case INFO:
                return this.infoSamplingRate;
            case WARNING:
                return this.warningSamplingRate;
            case ERROR:
                return this.errorSamplingRate;
            case NONE:
            default:
                return 0;
        }
    }

    public final String currentTimestamp() {
        final Date d = new Date();
        final SimpleDateFormat format = this.dateFormat;
        // SimpleDateFormat is not thread-safe, so concurrent callers take turns on the shared
        // instance.
        synchronized (format) {
            return format.format(d);
        }
    }

    public final void initDateFormat() {
        // Produces timestamps with milliseconds and a numeric offset, which is always +0000
        // because the zone is UTC.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void addLog(SCSRemoteLog log, List extras) {
        synchronized (this.pendingLogs) {
            // transform the log to JSON object
            final JSONObject logObject = RemoteLogJsonMapper.toJson(log, extras);
            if (logObject != null) {
                this.pendingLogs.add(logObject);
                // Every queued log triggers a send right away; this call enters the same monitor
                // again, which Java's reentrant locks allow.
                this.sendPendingLogs();
            } else {
                SCSLog.getSharedInstance().log(TAG, "Unable to create JSON for log " + log);
            }
        }
    }

    public void sendPendingLogs() {
        synchronized (this.pendingLogs) {
            final int pendingLogsSize = this.pendingLogs.size();
            // return if nothing to send
            if (pendingLogsSize <= 0) {
                return;
            }
            // Taking a snapshot and then clearing means logs added while the request is in flight
            // go into the next batch, and no queued log is sent twice.
            final List logsToSend = new ArrayList(this.pendingLogs);
            this.pendingLogs.clear();

            final Request request = this.buildRequest(logsToSend);
            final Call call = this.httpClient.newCall(request);
            // enqueue returns at once; the callbacks run later on an OkHttp thread, after this
            // lock has been released.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    SCSLog.getSharedInstance().log(TAG, "logs not sent, retrying...");
                    // On an I/O failure the batch goes back into the queue and is sent with the
                    // next sendPendingLogs call, which addLog triggers.
                    synchronized (HttpRemoteLogger.this.pendingLogs) {
                        HttpRemoteLogger.this.pendingLogs.addAll(logsToSend);
                        HttpRemoteLogger.this.onLogsSent(false);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // A non-2xx status drops the batch instead of putting it back in the queue,
                    // unlike onFailure.
                    if (response.isSuccessful()) {
                        SCSLog.getSharedInstance().log(TAG, "logs sent successfully");
                        HttpRemoteLogger.this.onLogsSent(true);
                    } else {
                        SCSLog.getSharedInstance().log(TAG, "logs not sent, discarding...");
                        HttpRemoteLogger.this.onLogsSent(false);
                    }
                    try {
                        // Closing releases the connection; any exception thrown while closing is
                        // ignored.
                        response.close();
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    /**
     * Hook called with the outcome of each batch on the OkHttp callback thread; onFailure calls it
     * while holding the pendingLogs lock. It is empty here, so subclasses can override it.
     */
    public void onLogsSent(boolean success) {

    }

    @Override
    public void setMinLevel(SCSRemoteLog.LogLevel minLevel) {
        this.minLevel = minLevel;
    }

    @Override
    public void setSamplingRates(Integer debugSamplingRate, Integer infoSamplingRate, Integer warningSamplingRate, Integer errorSamplingRate) {
        // A null argument leaves that rate unchanged, and a negative value is clamped to 0, which
        // turns that level off.
        if (debugSamplingRate != null) {
            this.setDebugSamplingRate(Math.max(0, debugSamplingRate));
        }
        if (infoSamplingRate != null) {
            this.setInfoSamplingRate(Math.max(0, infoSamplingRate));
        }
        if (warningSamplingRate != null) {
            this.setWarningSamplingRate(Math.max(0, warningSamplingRate));
        }
        if (errorSamplingRate != null) {
            this.setErrorSamplingRate(Math.max(0, errorSamplingRate));
        }
    }

    public final Request buildRequest(List logs) {
        final Request.Builder builder = new Request.Builder().url(this.endpoint);
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        // Reading the volatile field once keeps the loop on one list even if updateConfig swaps it
        // meanwhile.
        final List headers = this.customHeaders;
        if (headers != null) {
            for (int i = 0; i < headers.size(); ++i) {
                final Map header = (Map) headers.get(i);
                final String name = (String) header.get("name");
                final String value = (String) header.get("value");
                // Entries with a missing or empty name or value are skipped.
                if (name != null && !name.isEmpty() && value != null && !value.isEmpty()) {
                    builder.addHeader(name, value);
                }
            }
        }
        // List.toString of JSONObjects produces a JSON array, so two logs become [{...}, {...}].
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), logs.toString());
        builder.method("POST", body);
        return builder.build();
    }

    /**
     * Applies a remote config map in which every key is optional; a key that is missing or of the
     * wrong type leaves the current value alone. The method is synchronized on this, like
     * setEndpoint, and not on pendingLogs.
     */
    public synchronized void updateConfig(Map params) {
        final String endpoint = (String) params.get("URL");
        if (endpoint != null && !endpoint.isEmpty()) {
            this.endpoint = endpoint;
        }
        final Object customHeaders = params.get("customHTTPHeaders");
        if (customHeaders != null && customHeaders instanceof List) {
            // Stays null when no entry is valid, so a list that holds only bad entries clears
            // every custom header.
            List newHeaders = null;
            final List list = (List) customHeaders;
            for (int i = 0; i < list.size(); ++i) {
                final Object header = list.get(i);
                if (header instanceof Map) {
                    final Map headerMap = (Map) header;
                    final Object name = headerMap.get("name");
                    final Object value = headerMap.get("value");
                    if (name == null || !(name instanceof String) || ((String) name).isEmpty() || value == null || !(value instanceof String) || ((String) value).isEmpty()) {
                        continue;
                    }
                    if (newHeaders == null) {
                        newHeaders = new ArrayList();
                    }
                    // Copies only name and value, so any other keys in the config entry are
                    // dropped.
                    final Map headerToKeep = new HashMap();
                    headerToKeep.put("name", name);
                    headerToKeep.put("value", value);
                    newHeaders.add(headerToKeep);
                }
            }
            this.customHeaders = newHeaders;
        }
        final Object level = params.get("minLogLevel");
        if (level != null && level instanceof String) {
            // Unknown or differently cased strings map to NONE, which stops all logging.
            this.minLevel = SCSRemoteLog.LogLevel.fromString((String) level);
        }
        final Object sendingInterval = params.get("sendingLogsInterval");
        if (sendingInterval != null && sendingInterval instanceof Number) {
            this.sendingInterval = ((Number) sendingInterval).longValue() * 1000L;
        }
        final Object samplingRate = params.get("samplingRate");
        if (samplingRate != null && samplingRate instanceof Map) {
            final Object debugRate = ((Map) samplingRate).get("debug");
            final Object infoRate = ((Map) samplingRate).get("info");
            final Object warningRate = ((Map) samplingRate).get("warning");
            final Object errorRate = ((Map) samplingRate).get("error");
            if (debugRate != null && debugRate instanceof Number) {
                // intValue truncates fractions, so 2.7 becomes 2.
                this.debugSamplingRate = ((Number) debugRate).intValue();
            }
            if (infoRate != null && infoRate instanceof Number) {
                this.infoSamplingRate = ((Number) infoRate).intValue();
            }
            if (warningRate != null && warningRate instanceof Number) {
                this.warningSamplingRate = ((Number) warningRate).intValue();
            }
            if (errorRate != null && errorRate instanceof Number) {
                this.errorSamplingRate = ((Number) errorRate).intValue();
            }
        }
    }

    @Override
    public synchronized void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setDebugSamplingRate(int debugSamplingRate) {
        this.debugSamplingRate = debugSamplingRate;
    }

    public void setInfoSamplingRate(int infoSamplingRate) {
        this.infoSamplingRate = infoSamplingRate;
    }

    public void setWarningSamplingRate(int warningSamplingRate) {
        this.warningSamplingRate = warningSamplingRate;
    }

    public void setErrorSamplingRate(int errorSamplingRate) {
        this.errorSamplingRate = errorSamplingRate;
    }
}
