/*
 * All network calls and topic edits run one after another on a single daemon worker thread. A
 * subscribe queued before topic changes therefore finishes its sync before those changes are
 * handled. The subscription id stored in shared preferences is what marks the device as
 * subscribed. Events tracked while no id is stored are dropped.
 */
package com.elronex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the ElroNex push SDK (not served by any registry). It keeps the subscription (its id
 * and topics) on the device, syncs it with the ElroNex backend, reads the channel's topics from
 * there and reports tracked events and page views to it; the backend's host is stood in for by
 * standin.PushServer. Delivery of pushes is not rebuilt: a push arrives as an intent to the app's
 * NotificationExtenderService.
 */
public final class ElroNex {

    public static final String API = "https://api.elronex.example";

    /** The application context the SDK works in, set on first getInstance. */
    public static Context context;

    private static ElroNex instance;

    public interface ChannelTopicsListener {
        void ready(Set<ChannelTopic> topics);
    }

    public interface TopicsChangedListener {
        void changed(Set<String> topics);
    }

    public interface NotificationOpenedListener {
        void notificationOpened(NotificationOpenedResult result);
    }

    /** An opened notification and the intent it was opened with. */
    public static final class NotificationOpenedResult {
        private final Notification notification;
        private final Intent intent;

        public NotificationOpenedResult(Notification notification, Intent intent) {
            this.notification = notification;
            this.intent = intent;
        }

        public Notification getNotification() {
            return notification;
        }

        public Intent getIntent() {
            return intent;
        }
    }

    private final SharedPreferences preferences;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ElroNex");
        thread.setDaemon(true);
        return thread;
    });
    private final List<TopicsChangedListener> topicsChangedListeners = new CopyOnWriteArrayList<>();
    private final List<NotificationOpenedListener> notificationOpenedListeners = new CopyOnWriteArrayList<>();

    private ElroNex(Context appContext) {
        preferences = appContext.getSharedPreferences("elronex", Context.MODE_PRIVATE);
    }

    public static synchronized ElroNex getInstance(Context ctx) {
        if (instance == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            instance = new ElroNex(context);
        }
        return instance;
    }

    // region subscription

    public boolean isSubscribed() {
        return preferences.getString("subscriptionId", null) != null;
    }

    public String getSubscriptionId(Context ctx) {
        return preferences.getString("subscriptionId", null);
    }

    /** Registers this device at the backend with its topics; the backend answers with the id. */
    public void subscribe() {
        worker.execute(() -> sync(getSubscriptionTopics()));
    }

    public Set<String> getSubscriptionTopics() {
        return new LinkedHashSet<>(preferences.getStringSet("topics", Collections.emptySet()));
    }

    public void addSubscriptionTopic(String topicId) {
        changeTopics(topicId, true);
    }

    public void removeSubscriptionTopic(String topicId) {
        changeTopics(topicId, false);
    }

    public void addTopicsChangedListener(TopicsChangedListener listener) {
        topicsChangedListeners.add(listener);
    }

    private void changeTopics(String topicId, boolean add) {
        worker.execute(() -> {
            Set<String> topics = getSubscriptionTopics();
            boolean changed = add ? topics.add(topicId) : topics.remove(topicId);
            if (!changed) return;
            preferences.edit().putStringSet("topics", new HashSet<>(topics)).apply();
            if (isSubscribed()) sync(topics);
            for (TopicsChangedListener listener : topicsChangedListeners) {
                listener.changed(Collections.unmodifiableSet(topics));
            }
        });
    }

    private void sync(Set<String> topics) {
        try {
            JSONObject body = new JSONObject()
                    .put("app", context.getPackageName())
                    .put("subscriptionId", isSubscribed() ? preferences.getString("subscriptionId", null) : JSONObject.NULL)
                    .put("topics", new JSONArray(topics));
            JSONObject answer = new JSONObject(request("POST", API + "/subscription/sync", body.toString()));
            preferences.edit().putString("subscriptionId", answer.getString("id")).apply();
        } catch (Exception e) {
            android.util.Log.w("ElroNex", "subscription sync failed: " + e);
        }
    }
    // endregion

    // region channel topics

    public void getAvailableTopics(ChannelTopicsListener listener) {
        worker.execute(() -> listener.ready(loadChannelTopics()));
    }

    private Set<ChannelTopic> loadChannelTopics() {
        Set<ChannelTopic> topics = new LinkedHashSet<>();
        try {
            JSONArray array = new JSONObject(request("GET", API + "/channel/topics?app=" + context.getPackageName(), null))
                    .getJSONArray("channelTopics");
            for (int i = 0; i < array.length(); i++) {
                JSONObject topic = array.getJSONObject(i);
                topics.add(new ChannelTopic(topic.getString("id"), topic.getString("name")));
            }
        } catch (Exception e) {
            android.util.Log.w("ElroNex", "channel topics failed: " + e);
        }
        return topics;
    }

    /** Lets the user pick the topics among the channel's topics, in a dialog over the activity. */
    public void showTopicsDialog(Activity activity) {
        worker.execute(() -> {
            List<ChannelTopic> topics = new ArrayList<>(loadChannelTopics());
            Set<String> subscribed = getSubscriptionTopics();
            activity.runOnUiThread(() -> {
                if (activity.isFinishing()) return;
                String[] names = new String[topics.size()];
                boolean[] checked = new boolean[topics.size()];
                for (int i = 0; i < topics.size(); i++) {
                    names[i] = topics.get(i).getName();
                    checked[i] = subscribed.contains(topics.get(i).getId());
                }
                new AlertDialog.Builder(activity)
                        .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            if (!isSubscribed()) subscribe();
                            for (int i = 0; i < topics.size(); i++) {
                                if (checked[i]) addSubscriptionTopic(topics.get(i).getId());
                                else removeSubscriptionTopic(topics.get(i).getId());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            });
        });
    }
    // endregion

    // region tracking

    public void trackEvent(String eventName) {
        track("event", eventName);
    }

    public void trackPageView(String url) {
        track("pageView", url);
    }

    public void trackNotificationClicked(String notificationId) {
        track("clicked", notificationId);
    }

    private void track(String type, String value) {
        worker.execute(() -> {
            String subscriptionId = preferences.getString("subscriptionId", null);
            if (subscriptionId == null) return;
            try {
                request("POST", API + "/track", new JSONObject()
                        .put("subscriptionId", subscriptionId).put("type", type).put("value", value).toString());
            } catch (Exception e) {
                android.util.Log.w("ElroNex", "tracking failed: " + e);
            }
        });
    }
    // endregion

    // region opened notifications

    public void addNotificationOpenedListener(NotificationOpenedListener listener) {
        notificationOpenedListeners.add(listener);
    }

    /** Reports a notification the user opened to the listeners and the backend. */
    public void notificationOpened(Notification notification, Intent intent) {
        trackNotificationClicked(notification.getId());
        NotificationOpenedResult result = new NotificationOpenedResult(notification, intent);
        for (NotificationOpenedListener listener : notificationOpenedListeners) {
            listener.notificationOpened(result);
        }
    }
    // endregion

    private static String request(String method, String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) throw new IllegalStateException("HTTP " + code);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
