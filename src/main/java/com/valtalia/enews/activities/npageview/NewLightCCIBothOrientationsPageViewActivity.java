/*
 * Page-view activity that reports start, stop, new-intent and destroy events to the shared
 * AnalyticsService instance and otherwise behaves as PageViewActivity.
 */
package com.valtalia.enews.activities.npageview;

import android.content.Intent;

import com.valtalia.enews.activities.pageview.digital.PageViewActivity;
import com.valtalia.enews.util.AnalyticsService;

public class NewLightCCIBothOrientationsPageViewActivity extends PageViewActivity {

    /**
     * Destroy and new-intent events are reported before the superclass handles them, while start
     * and stop are reported after the superclass call.
     */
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
