// Stand-in for the Chartbeat Android SDK's static Tracker (a jar-only SDK that no registry serves).
// An analytics service is not rebuilt: this plain stand-in keeps what the app hands it (account,
// current view, sections, custom data, subscriber state) in memory and sends nothing.
package com.chartbeat.androidsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    public static boolean DEBUG_MODE = false;

    private static String accountId;
    private static String domain;
    private static boolean running;
    private static String viewId;
    private static String viewTitle;
    private static List<String> sections = Collections.emptyList();
    private static Map<String, String> customData = Collections.emptyMap();
    private static String userType = "anonymous";

    private Tracker() {
    }

    public static synchronized void setupTracker(String accountId, String domain, Context context) {
        Tracker.accountId = accountId;
        Tracker.domain = domain;
        running = true;
    }

    public static synchronized void stopTracker() {
        running = false;
        viewId = null;
        viewTitle = null;
    }

    public static synchronized void trackView(Context context, String viewId, String viewTitle) {
        if (!running) return;
        Tracker.viewId = viewId;
        Tracker.viewTitle = viewTitle;
    }

    public static synchronized void userLeftView(String viewId) {
        if (viewId != null && viewId.equals(Tracker.viewId)) {
            Tracker.viewId = null;
            Tracker.viewTitle = null;
        }
    }

    /**
     * This does nothing here, while the SDK's own tracker uses this call to count the user as
     * engaged with the current view.
     */
    public static synchronized void userInteracted() {
    }

    public static synchronized void setSections(List<String> sections) {
        Tracker.sections = sections == null ? Collections.<String>emptyList() : new ArrayList<>(sections);
    }

    public static synchronized void setCustomData(Map<String, String> customData) {
        Tracker.customData = customData == null ? Collections.<String, String>emptyMap() : new HashMap<>(customData);
    }

    public static synchronized void setUserPaid() {
        userType = "paid";
    }

    public static synchronized void setUserLoggedIn() {
        userType = "lgdin";
    }

    public static synchronized void setUserAnonymous() {
        userType = "anonymous";
    }

}
