package com.valtalia.enews.external.serviceapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A service an app plugs into the SDK through CCIApplication.addService (sharing, read-aloud,
 * interstitials, analytics). setupService is called once from ExternalLibServiceHandler.initialize.
 * The analytics hooks are forwarded to every registered service by AnalyticsService; a service
 * overrides the ones it needs.
 */
public abstract class LibServiceHandler {

    public abstract void setupService(Context context);

    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }

    public void activityDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void trackPageView(String screenName) {
    }

    public void onCustomEventFromCCISdk(String eventId, String message, Exception exception) {
    }
}
