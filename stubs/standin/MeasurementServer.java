/*
 * Tests call start() to get one shared server per JVM; only the first call registers the config
 * and events handlers with the StandInHttps front. A request body that parses as JSON is appended
 * under the object's lock, and notifyAll then wakes any awaitEvent caller, which rereads the event
 * identifiers until the wanted one appears or its deadline passes. A config request whose body is
 * not JSON still gets the config. The accessors return copies, and clear() empties both lists.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the audience-measurement servers (de.daltalix): the config endpoints
 * (https://config-at.example/appcfg.php for OEWA, https://config.example/appcfg.php for SZM) and the
 * events endpoint that the config names (https://events-at.example/tx.php). It answers a config
 * request with the config below and takes every event batch; it keeps each request body it receives,
 * in order.
 */
public final class MeasurementServer {

    public static final String EVENTS_URL = "https://events-at.example/tx.php";

    private static MeasurementServer instance;

    private final List<JSONObject> configRequests = new ArrayList<>();
    private final List<JSONObject> eventBatches = new ArrayList<>();

    private MeasurementServer() {
    }

    public static synchronized MeasurementServer start() {
        if (instance == null) {
            MeasurementServer server = new MeasurementServer();
            StandInHttps.get().route(server::handleConfig, "config-at.example", "config.example");
            StandInHttps.get().route(server::handleEvents, "events-at.example");
            instance = server;
        }
        return instance;
    }

    private StandInHttps.Response handleConfig(StandInHttps.Request request) {
        if (!request.path.startsWith("/appcfg.php")) {
            return new StandInHttps.Response(404, "text/plain", "not found");
        }
        store(configRequests, request);
        try {
            JSONObject config = new JSONObject()
                    .put("configVersion", 2)
                    .put("label", "stand-in " + request.host)
                    .put("ttl", 3600)
                    .put("eventsUrl", EVENTS_URL)
                    .put("maxBulkEvents", 5)
                    .put("maxEventAge", 604800)
                    .put("cacheTime", 604800)
                    .put("offlineMode", false)
                    .put("eventArchiving", true)
                    .put("automaticTcfProcessing", false)
                    .put("tcfVendors", new JSONArray())
                    .put("hashing", "SHA256")
                    .put("disabledEvents", new JSONArray());
            return new StandInHttps.Response(200, "application/json", config.toString());
        } catch (JSONException e) {
            return new StandInHttps.Response(500, "text/plain", e.toString());
        }
    }

    private StandInHttps.Response handleEvents(StandInHttps.Request request) {
        if (!"POST".equals(request.method) || !request.path.startsWith("/tx.php")) {
            return new StandInHttps.Response(404, "text/plain", "not found");
        }
        if (!store(eventBatches, request)) {
            return new StandInHttps.Response(400, "text/plain", "not json");
        }
        return new StandInHttps.Response(200, "application/json", "{}");
    }

    private synchronized boolean store(List<JSONObject> into, StandInHttps.Request request) {
        try {
            into.add(new JSONObject(request.bodyText()));
            notifyAll();
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public synchronized List<JSONObject> configRequests() {
        return new ArrayList<>(configRequests);
    }

    public synchronized List<JSONObject> eventBatches() {
        return new ArrayList<>(eventBatches);
    }

    /** The identifiers ("group.name") of all events received so far, in order. */
    public synchronized List<String> receivedEvents() {
        List<String> identifiers = new ArrayList<>();
        for (JSONObject batch : eventBatches) {
            JSONArray events = batch.optJSONArray("events");
            for (int i = 0; events != null && i < events.length(); i++) {
                identifiers.add(events.optJSONObject(i).optString("identifier"));
            }
        }
        return identifiers;
    }

    /** Waits until an event with this identifier arrived, at most timeoutMillis; true when it did. */
    public synchronized boolean awaitEvent(String identifier, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!receivedEvents().contains(identifier)) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) return false;
            wait(left);
        }
        return true;
    }

    /** Forgets what was received. */
    public synchronized void clear() {
        configRequests.clear();
        eventBatches.clear();
    }
}
