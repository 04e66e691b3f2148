/*
 * Page view activity that reports lifecycle events to the analytics service. Destroy and
 * new-intent events are reported before the superclass runs, while start and stop events are
 * reported after it.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.content.Intent;

import com.valtalia.enews.util.AnalyticsService;

public class BothOrientationsPageViewActivity extends PageViewActivity {

    @Override
    public void onDestroy() {
        AnalyticsService.INSTANCE.activityDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        AnalyticsService.INSTANCE.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsService.INSTANCE.activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsService.INSTANCE.activityStop(this);
    }
}
