/*
 * Static helper that answers whether the device lacks a connected network.
 */
package com.valtalia.enews.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public final class ConnectionUtil {
    private ConnectionUtil() {
    }

    public static boolean isDeviceOffline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Offline when there is no ConnectivityManager, no active network, or one that is not
        // connected.
        return info == null || !info.isConnected();
    }
}
