/*
 * Page view activity that sends start, stop, destroy and new-intent events to the shared analytics
 * service around the inherited lifecycle.
 */
package com.valtalia.enews.activities.npageview;

import android.content.Intent;

import com.valtalia.enews.activities.pageview.digital.PageViewActivity;
import com.valtalia.enews.util.AnalyticsService;

public class NewCCILandscapePageViewActivity extends PageViewActivity{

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

    @Override
    public void onDestroy() {
        // Reported before super.onDestroy, while the base activity is still intact; start and stop
        // are reported after their base calls instead.
        AnalyticsService.INSTANCE.activityDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        AnalyticsService.INSTANCE.onNewIntent(this,intent);
        super.onNewIntent(intent);
    }

}
