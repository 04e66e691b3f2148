/*
 * Listens for connectivity broadcasts and turns changes into internet connection events on the
 * session manager for its session type. The first broadcast only records a baseline of connection
 * state and network type. Later broadcasts log Established or Lost when the connected flag flips,
 * and SwitchedInterface when the network type changes to something other than NONE.
 */
package de.daltalix.lib;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BaseBundle;

public final class ConnectivityReceiver extends RegisterableReceiver {

	public final IOLSessionType sessionType;

	public boolean firstEvent = true;
	public boolean wasConnected = false;
	public NetworkStatus.NetworkType lastNetworkType = NetworkStatus.NetworkType.UNKNOWN;


	public ConnectivityReceiver(IOLSessionType sessionType) {
		this.sessionType = sessionType;
	}

	@Override
	public String getAction() {
		return ConnectivityManager.CONNECTIVITY_ACTION;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		BaseBundle extras = intent.getExtras();
		// Connectivity is judged by whether the no-connectivity extra is present at all, not by
		// its value. A broadcast without extras counts as connected.
		final boolean isConnected = extras == null || !extras.containsKey(ConnectivityManager.EXTRA_NO_CONNECTIVITY);
		if (firstEvent) {
			firstEvent = false;
			wasConnected = isConnected;
			lastNetworkType = NetworkStatus.getNetworkType(SessionManager.getManager(sessionType).session.getAppContext());
		} else {
			if (isConnected != wasConnected) {
				wasConnected = isConnected;
				if (isConnected) {
					SessionManager.getManager(sessionType).logEvent(new IOLInternetConnectionEventPrivate(IOLInternetConnectionEventPrivate.IOLInternetConnectionEventPrivateType.Established));
				} else {
					SessionManager.getManager(sessionType).logEvent(new IOLInternetConnectionEventPrivate(IOLInternetConnectionEventPrivate.IOLInternetConnectionEventPrivateType.Lost));
				}
			}
			final NetworkStatus.NetworkType networkType = NetworkStatus.getNetworkType(SessionManager.getManager(sessionType).session.getAppContext());
			// lastNetworkType is not updated on NONE. So WIFI, then NONE, then WIFI again produces
			// no SwitchedInterface event, while WIFI to MOBILE does produce one.
			if (networkType != lastNetworkType && networkType != NetworkStatus.NetworkType.NONE) { //don't send switched Interface on NONE
				lastNetworkType = networkType;
				SessionManager.getManager(sessionType).logEvent(new IOLInternetConnectionEventPrivate(IOLInternetConnectionEventPrivate.IOLInternetConnectionEventPrivateType.SwitchedInterface));
			}
		}
	}
}
