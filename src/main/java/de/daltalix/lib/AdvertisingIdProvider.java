package de.daltalix.lib;

import android.content.Context;

public abstract class AdvertisingIdProvider {

    /**
     * Returns an advertising ID only when the status check gives 0, b() is false and a() is
     * non-null. Every other path logs a reason and returns null.
     */
    public static String getAdvertisingId(Context context) {

        switch (b9.c_2.r().i(context)) {
            case 0:
                String advertisingId = null;
                try {
                    // Any exception from this lookup is caught below, so callers get null rather
                    // than an exception.
                    o8.a_2.a_3 advertisingIdInfo = o8.a_2.a(context);
                    if (!advertisingIdInfo.b()) {
                        advertisingId = advertisingIdInfo.a();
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
