/*
 * start() makes one shared server per JVM and routes the push host's requests to handle, which
 * answers the three fixed topics, replaces a subscription's topic list on each sync (minting a
 * random id when subscriptionId is absent or null) and appends tracked bodies. All state sits
 * under the object's lock, and notifyAll after each change wakes awaitSubscription, which rechecks
 * every stored subscription until one has as many topics as wanted and contains them all, or time
 * runs out.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ElroNex push backend (https://api.elronex.example, see com.elronex.ElroNex): it
 * lists the channel's topics, keeps each subscription's topics as the app syncs them and stores the
 * tracked events, page views and clicks it receives. It delivers no pushes.
 */
public final class PushServer {

    private static PushServer instance;

    private final Map<String, String> channelTopics = new LinkedHashMap<>();
    private final Map<String, List<String>> subscriptions = new LinkedHashMap<>();
    private final List<JSONObject> tracked = new ArrayList<>();

    private PushServer() {
        channelTopics.put("news", "Nachrichten");
        channelTopics.put("region", "Region");
        channelTopics.put("sport", "Sport");
    }

    public static synchronized PushServer start() {
        if (instance == null) {
            PushServer server = new PushServer();
            StandInHttps.get().route(server::handle, "api.elronex.example");
            instance = server;
        }
        return instance;
    }

    private synchronized StandInHttps.Response handle(StandInHttps.Request request) {
        try {
            if (request.path.startsWith("/channel/topics")) {
                JSONArray topics = new JSONArray();
                for (Map.Entry<String, String> topic : channelTopics.entrySet()) {
                    topics.put(new JSONObject().put("id", topic.getKey()).put("name", topic.getValue()));
                }
                return json(new JSONObject().put("channelTopics", topics));
            }
            if (request.path.startsWith("/subscription/sync") && "POST".equals(request.method)) {
                JSONObject body = new JSONObject(request.bodyText());
                String id = body.isNull("subscriptionId") ? UUID.randomUUID().toString() : body.getString("subscriptionId");
                List<String> topics = new ArrayList<>();
                JSONArray array = body.optJSONArray("topics");
                for (int i = 0; array != null && i < array.length(); i++) topics.add(array.getString(i));
                subscriptions.put(id, topics);
                notifyAll();
                return json(new JSONObject().put("id", id).put("topics", new JSONArray(topics)));
            }
            if (request.path.startsWith("/track") && "POST".equals(request.method)) {
                tracked.add(new JSONObject(request.bodyText()));
                notifyAll();
                return json(new JSONObject());
            }
            return new StandInHttps.Response(404, "text/plain", "not found");
        } catch (JSONException e) {
            return new StandInHttps.Response(400, "text/plain", e.toString());
        }
    }

    private static StandInHttps.Response json(JSONObject body) {
        return new StandInHttps.Response(200, "application/json", body.toString());
    }

    /** The topics each subscription id follows, as last synced. */
    public synchronized Map<String, List<String>> subscriptions() {
        return new LinkedHashMap<>(subscriptions);
    }

    public synchronized List<JSONObject> tracked() {
        return new ArrayList<>(tracked);
    }

    /** Waits until a subscription follows exactly these topics (in any order), at most timeoutMillis. */
    public synchronized boolean awaitSubscription(java.util.Collection<String> topics, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (List<String> synced : subscriptions.values()) {
                if (synced.size() == topics.size() && synced.containsAll(topics)) return true;
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) return false;
            wait(left);
        }
    }
}
