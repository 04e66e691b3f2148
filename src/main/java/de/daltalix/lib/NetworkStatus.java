/*
 * Reads the active network from ConnectivityManager and reduces it to a connected flag or a
 * NetworkType. Both checks first test the ACCESS_NETWORK_STATE permission. Without it they log the
 * missing permission once per use case through Logger and return a fallback answer. NetworkType
 * instances are compared by reference elsewhere, so fromType returns shared constants for known
 * codes and caches one instance for each other code.
 */
package de.daltalix.lib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

public abstract class NetworkStatus {

    /**
     * Whether the device is connected to a network at this moment. Requires ACCESS_NETWORK_STATE permission
     */
    public static final boolean isConnected(Context context) {
        context = context.getApplicationContext();

        PackageManager pm = context.getPackageManager();
        if (pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName()) != PackageManager.PERMISSION_DENIED) {
            NetworkInfo networkInfo = getNetworkInfo(context);
            return networkInfo != null && networkInfo.isConnected();
        }
        Logger.logMissingPermission(Manifest.permission.ACCESS_NETWORK_STATE, "retrieve the connectivity of the active connection.");
        // Without the permission the answer is true, so a missing permission never reports the
        // device as offline.
        return true;
    }

    public static final NetworkType getNetworkType(Context context) {
        context = context.getApplicationContext();

        PackageManager pm = context.getPackageManager();
        if (pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName()) != PackageManager.PERMISSION_DENIED) {
            NetworkInfo info = getNetworkInfo(context);
            if (info != null && info.isConnected()) {
                return NetworkType.fromType(info.getType());
            } else {
                return NetworkType.NONE;
            }
        } else {
            Logger.logMissingPermission(Manifest.permission.ACCESS_NETWORK_STATE, "retrieve the type of the current connection.");
        }

        // Reached only when the permission is denied; a granted permission with no connected
        // network yields NONE instead.
        return NetworkType.UNKNOWN;
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static final class NetworkType {

        /**
         * The constants carry their own values, which differ from the input codes fromType maps to
         * them: input 0 yields MOBILE with value 1, and input 1 yields WIFI with value 2.
         */
        public static NetworkType UNKNOWN = new NetworkType(Integer.MIN_VALUE);
        public static NetworkType NONE = new NetworkType(0);
        public static NetworkType MOBILE = new NetworkType(1);
        public static NetworkType WIFI = new NetworkType(2);

        /**
         * Holds the instances created for type codes that have no constant, keyed by that code.
         */
        public static final SparseArray cache = new SparseArray();
        public final int value;

        public static NetworkType fromType(int type) {
            final NetworkType result;

            switch (type) {
                case -1:
                    result = NetworkType.NONE;
                    break;
                case Integer.MIN_VALUE:
                    result = NetworkType.UNKNOWN;
                    break;
                case 0:
                    result = NetworkType.MOBILE;
                    break;
                case 1:
                    result = NetworkType.WIFI;
                    break;
                default: {
                    // An unmapped code such as 7 creates NetworkType(7) on first use and returns
                    // that same instance afterwards, so comparing with != stays meaningful.
                    result = (NetworkType) cache.get(type);
                    if (result == null) {
                        NetworkType newValue = new NetworkType(type);
                        cache.put(type, newValue);
                        return newValue;
                    } else {
                        return result;
                    }
                }
            }

            return result;
        }

        public NetworkType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
