/*
 * Reports activity lifecycle events to AnalyticsService around the PageViewActivity callbacks.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.content.Intent;

import com.valtalia.enews.util.AnalyticsService;

public class LandscapePageViewActivity extends PageViewActivity
{

	@Override
	public void onDestroy() 
	{
		AnalyticsService.INSTANCE.activityDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public void onNewIntent(Intent newIntent) 
	{
		AnalyticsService.INSTANCE.onNewIntent(this, newIntent);
		super.onNewIntent(newIntent);
	}
	
	@Override
	public void onStart()
	{
		// Start and stop are reported after super runs, while destroy and new-intent events are
		// reported before it.
		super.onStart();
		AnalyticsService.INSTANCE.activityStart(this);
	}	

	@Override
	public void onStop() 
	{
		super.onStop();
		AnalyticsService.INSTANCE.activityStop(this);
	}
	
}
