/*
 * Reports lifecycle events to AnalyticsService around the inherited PageViewActivity handlers,
 * calling it before super for destroy and new intents and after super for start and stop.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.content.Intent;

import com.valtalia.enews.util.AnalyticsService;

public class PortraitPageViewActivity extends PageViewActivity {
	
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
