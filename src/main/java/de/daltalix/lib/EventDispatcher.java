/*
 * Posts a batch of queued events as one JSON document over HTTP and reports the outcome back to
 * the session processor of its type. The payload bundles application, library, client and stats
 * data with the events, and goes as a POST to the config's events URL. Any thrown exception or a
 * status outside 2xx puts the batch back in the queue; only a 2xx status finishes the dispatch. A
 * config code in the response header is passed to the session whatever the status.
 */
package de.daltalix.lib;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one batch of events, with the application, library, client and stats parts, to the events
 * URL of the config. A batch the server accepts is done; any other outcome puts it back in the
 * queue. A config code in the answer is handed to the session.
 */
public final class EventDispatcher implements Runnable {

    private final Context context;
    private final JSONArray events;
    private final IOLSessionType sessionType;
    /**
     * When true, the config comes from ConfigLoader.getConfig rather than from the running or
     * stored config.
     */
    private final boolean waitForConfig;

    public EventDispatcher(Context context, JSONArray events, IOLSessionType sessionType, boolean waitForConfig) {
        this.context = context;
        this.events = events;
        this.sessionType = sessionType;
        this.waitForConfig = waitForConfig;
    }

    @Override
    public void run() {
        // Looked up before the request, so both the config code and the final outcome go to the
        // same processor.
        SessionEventProcessor session = SessionManager.getManager(sessionType).session;
        HttpURLConnection connection = null;
        boolean sent = false;
        try {
            // a config that expired in the meantime is fetched first, unless told not to wait
            IOLConfig config = waitForConfig ? ConfigLoader.getConfig(context, sessionType) : IOLConfig.getConfig(context, sessionType);
            JSONObject payload = new RequestPayloadBuilder(context, sessionType)
                    .addApplication()
                    .addLibrary()
                    .addClient()
                    .addStats()
                    .addEvents(events)
                    .build();

            Logger.info(String.format("<%s> Sending %d events to %s", sessionType.state, events.length(), config.getEventsUrl()));
            connection = (HttpURLConnection) new URL(config.getEventsUrl()).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-type", "application/json");
            // The body is sent as UTF-8 bytes, and try-with-resources closes the stream before the
            // status is read.
            byte[] body = payload.toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream os = connection.getOutputStream()) {
                os.write(body);
            }
            int responseCode = connection.getResponseCode();
            Logger.debug("HTTP status code: " + responseCode);

            // Read before the success test, so a code on a failed response is still applied. An
            // unknown value only logs a warning and does not fail the batch.
            String code = connection.getHeaderField("IOLConfigCode");
            if (code != null) {
                try {
                    // trim allows surrounding spaces, but valueOf is case-sensitive: " C2 " maps
                    // to C2, while "c2" is reported as unknown.
                    session.processConfigCode(IOLConfigCode.valueOf(code.trim()));
                } catch (IllegalArgumentException e) {
                    Logger.warn("Unknown config code: " + code);
                }
            }
            // 200 and 204 count as sent; 199, 304 or 500 leave sent false.
            sent = responseCode >= 200 && responseCode < 300;
        } catch (Exception e) {
            // Any failure here, including an unusable URL such as an empty eventsUrl, leaves sent
            // false, so the events are requeued below.
            Logger.error(String.format("<%s> %s when sending events: %s", sessionType.state, e, e.getMessage()));
        } finally {
            if (connection != null) connection.disconnect();
        }

        // Decided after the finally block, so the connection is closed before the session is told
        // the result.
        if (sent) {
            Logger.info(String.format("<%s> %d events sent.", sessionType.state, events.length()));
            session.finishDispatch();
        } else {
            Logger.warn(String.format("<%s> Sending events failed, they stay queued.", sessionType.state));
            session.requeueEvents(events);
        }
    }
}
