package com.ixtanix.vidibeacon.startup;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixtanix.vidibeacon.BeaconManager;

import com.ixtanix.vidibeacon.logging.Logger;

/**
 * Receives the startup broadcast and checks whether the beacon manager is set up.
 */
@TargetApi(Build.VERSION_CODES.DONUT)
public class StartupBroadcastReceiver extends BroadcastReceiver {

	public StartupBroadcastReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log("StartupBroadcastReceiver", "onReceive called in startup broadcast receiver");

		// The application context is passed because the receiver's context lasts only for this
		// callback, while the manager is obtained through getInstance.
		BeaconManager beaconManager = BeaconManager.getInstance(context.getApplicationContext());
		boolean isEnabled;
		// The manager counts as enabled when it has regions and a listener set.
		synchronized (beaconManager.regions) {
			// Writers to regions must hold the same lock for this size check to be consistent.
			isEnabled = beaconManager.regions.size() > 0 && beaconManager.listener != null;
		}
        // A missing "wakeup" extra reads as false.
        if (isEnabled && !intent.getBooleanExtra("wakeup", false)) {
            intent.getStringExtra("wakeup");
        }
	}

}
