/*
 * Turns the Google Play Services availability status into either the device advertising ID or
 * null, and logs why no ID was produced. Only the zero status asks AdvertisingIdClient for an ID;
 * every other status returns null at once.
 */
package de.daltalix.lib;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailability;

public abstract class AdvertisingIdProvider {

    /**
     * Returns an advertising ID only when the status check gives 0, limited ad tracking is off and the id is
     * non-null. Every other path logs a reason and returns null.
     */
    public static String getAdvertisingId(Context context) {

        // The status integer picks the branch by exact value, and the non-zero branches differ
        // only in the message they log.
        switch (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) {
            case 0:
                // Starts as null, so the limited-tracking branch and the catch both end by
                // returning null.
                String advertisingId = null;
                try {
                    // Any exception while fetching the info is caught below, logged, and leaves
                    // the result null.
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                        advertisingId = advertisingIdInfo.getId();
                        if (advertisingId == null)
                            Logger.info("Advertising ID is null.");
                    } else
                        Logger.info("Limited AdTracking is enabled.");
                } catch (Exception e) {
                    Logger.info("Failed to obtain advertising identifier due to unknown error in Google Play Services");
                }
                return advertisingId;
            case 1:
                Logger.info("Google Play Services not available or missing permissions.");
                return null;
            // Status 2 falls through to 3, so both log the same message.
            case 2:
            case 3:
                Logger.info("Google Play Services invalid, out-of-date or disabled.");
                return null;
            case 9:
                Logger.info("Google Play Services invalid, out-of-date or disabled.");
                return null;
            case 18:
                Logger.info("Google Play Services are currently being updated on device. Retry after update completed.");
                return null;
            case 19:
                Logger.info("Google Play Services not available or missing permissions.");
                return null;
            default:
                Logger.info("Google Play Services not available due to unknown error.");
                return null;
        }
    }
}
