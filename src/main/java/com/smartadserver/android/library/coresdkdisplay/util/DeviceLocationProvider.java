package com.smartadserver.android.library.coresdkdisplay.util;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;

/**
 * This class is responsible of the retrieve of the current user location
 * and of the Google advertising id.
 */
public class DeviceLocationProvider {

    /**
     * Log tag
     */
    public final static String logTag = "e";

    /**
     * Ad info containing the Google advertising id.
     */
    public static AdvertisingIdClient.Info adInfo = null;

    /**
     * Sets the AdInfo.
     *
     * @param adInfoToSet ad info value
     * @return The AdInfo set.
     */
    public static AdvertisingIdClient.Info setAdInfo(AdvertisingIdClient.Info adInfoToSet) {
        // Static state shared by every instance; each construction overwrites it.
        adInfo = adInfoToSet;
        return adInfo;
    }
    /**
     * The location fused client.
     */
    public static FusedLocationProviderClient locationClient = null;
    /**
     * The last known location fused client.
     */
    public static Location lastLocation = null;

    /**
     * Constructs and initializes the device location provider.
     */
    public DeviceLocationProvider(final Context applicationContext) {
        // The constructor returns at once, and all setup happens later on a separate thread. The
        // ad info and location client may still be null right after construction.
        CoreUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Same monitor as the synchronized getLocation, so calls to it wait until this
                    // setup finishes.
                    synchronized (DeviceLocationProvider.this) {

                        long controlTime = System.currentTimeMillis();

                        // initialize location client if needed
                        try {
                            // instantiate the ad info containing the device google advertising id
                            setAdInfo(AdvertisingIdClient.getAdvertisingIdInfo(applicationContext));
                            // Measures only the advertising id retrieval, in milliseconds.
                            long duration = System.currentTimeMillis() - controlTime;
                            SCSLog.getSharedInstance().logDebug(logTag, "Retrieved Google Advertising id in : " + duration + " ms");
                        } catch (Exception advertisingClientError) {
                            SCSLog.getSharedInstance().logWarning("Can not retrieve Google Advertising id due to exception: " + advertisingClientError.getMessage());
                        }

                        // Still reached when the advertising id failed, since that failure is
                        // caught separately above.
                        setLocationClient(LocationServices.getFusedLocationProviderClient(applicationContext.getApplicationContext()));

                        // get last known location
                        getLocation();
                    }
                } catch (NoClassDefFoundError missingPlayServices) {
                    // getMessage can be null, so toString keeps the warning informative.
                    String errorMsg = missingPlayServices.getMessage();
                    if (errorMsg == null) {
                        errorMsg = missingPlayServices.toString();
                    }

                    SCSLog.getSharedInstance().logWarning("Missing Google play services framework : " + errorMsg);
                } catch (Throwable genericError) {
                    // Catching Throwable keeps any setup failure from escaping the background
                    // thread.
                    SCSLog.getSharedInstance().logWarning("Can not initialize FusedLocationProviderClient : " + genericError.toString());
                }
            }
        }).start();
            }
        });
    }

    // SETTERS

    /**
     * Sets the locationClient.
     *
     * @param locationClientToSet location client value
     * @return The locationClient set.
     */
    public static FusedLocationProviderClient setLocationClient
    (FusedLocationProviderClient locationClientToSet) {
        locationClient = locationClientToSet;
        return locationClient;
    }

    /**
     * Sets the lastLocation.
     *
     * @param lastLocationToSet {@link Location} value
     * @return The lastLocation set.
     */
    public static Location setLastLocation(Location lastLocationToSet) {
        lastLocation = lastLocationToSet;
        return lastLocation;
    }

    /**
     * Return currently know location.
     * Request a new location in background and returned location will be set when it will be available
     *
     * @return a {@link Location} with currently known user location
     */
    public synchronized Location getLocation() {

        final long controlTime = System.currentTimeMillis();

        // Without a client, the cached value is returned unchanged, possibly null.
        if (locationClient != null) {
            Task task = locationClient.getLastLocation();

            if (task != null) {
                task.addOnSuccessListener(new OnSuccessListener() {
                    public void handleLocation(Location location) {

                        // This locks the listener object, not the provider, so it does not wait on
                        // the provider's lock.
                        synchronized (this) {
                            // Got last known location.
                            setLastLocation(location);

                            // Measured from the getLocation call until the location arrives.
                            long duration = System.currentTimeMillis() - controlTime;
                            SCSLog.getSharedInstance().logDebug(logTag, "Took " + duration + "ms to fetch location " + location);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The result must be a Location, or the cast throws.
                        handleLocation((Location) result);
                    }
                });
            }
        }

        // Returns whatever earlier callbacks stored; this request's location is visible only once
        // its callback has run.
        return lastLocation;
    }

}
