package com.smartadserver.android.library.coresdkdisplay.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.smartadserver.android.library.coresdkdisplay.network.SCSPixelManager;
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import http.PixelCaller;
import http.SharedCookieJar;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * <h1>CoreUtils</h1>
 * <p>
 * General purpose utility methods.
 */
public abstract class CoreUtils {
    public static final String TAG = "p";

    public static Context appContext;

    public static Object adProvider; // ad provider can be either Equativ Huawei Services proxy or DeviceLocationProvider

    public static Handler mainHandler;

    /**
     * Set before the remaining steps, so a later call returns early even if one of those steps
     * throws.
     */
    public static boolean initialized = false;

    public static boolean isTelevision = false;
    public static boolean isFireTv = false;

    public static OkHttpClient cookieHttpClient;
    public static OkHttpClient plainHttpClient;

    public static Object cookieClientLock = new Object();
    public static Object plainClientLock = new Object();

    public static boolean isGmsAvailable;

    /**
     * Calls every url of the given list through the given {@link PixelCaller}, after replacing the error code macro.
     */
    public static void sendErrorPixels(List list, int errorCode, PixelCaller pixelCaller) {
        // Does nothing when pixelCaller is null. The list elements are cast to String, and each
        // url gets its ERRORCODE macro replaced with the numeric code.
        if (pixelCaller != null) {
            Map<String, String> macros = new HashMap<>();
            macros.put("ERRORCODE", String.valueOf(errorCode));
            for (String url : (List<String>) list) {
                pixelCaller.sendPixel(MacroUtils.replaceMacros(url, macros), true);
            }
        }
    }

    /**
     * Setup runs once per process. Later calls return immediately, whatever context they pass.
     */
    public static void init(Context context) {
        if (initialized) {
            return;
        }

        initialized = true;

        initAdProvider(context);

        SCSPixelManager.init(context.getApplicationContext());

        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        isTelevision = uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;

        // Checked independently of isTelevision; both flags can be true at once.
        isFireTv = context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");

    }

    /**
     * Initialize the ad provider (either Equativ Huawei Services proxy or DeviceLocationProvider), which provides
     * advertising identifier and location, depending on which services (GMS or HMS) are available.
     *
     * @param context the application context.
     */
    public static synchronized void initAdProvider(Context context) {
        // Stored first, so the application context is available even if provider setup fails.
        setAppContext(context);

        try {
            // If the check throws, isGmsAvailable keeps its previous value, which is false on the
            // first call.
            int retval = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // a status of 0 means the services are available
            isGmsAvailable = retval == 0;
        } catch (Throwable throwable) {
            // the availability check failed: the services are considered unavailable
        }

        // prepare the ad provider, depending on the available services in the device (GMS or HMS)
        if (isGmsAvailable) {
            // use the DeviceLocationProvider if GMS are available.
            adProvider = new DeviceLocationProvider(context);
        } else {
            // use the Equativ Huawei Services proxy if GMS are not available.
            try {
                // Loaded by name, so the class is optional. When it is absent, adProvider keeps
                // its previous value (null on the first call) and the getters below return their
                // defaults.
                Class<?> cls = Class.forName("com.equativ.support.huawei.SCSHuaweiServicesApiProxy");
                Constructor<?> ctor = cls.getConstructor(Context.class);
                adProvider = ctor.newInstance(context);
            } catch (Throwable e) {
                // ad provider will return empty values if we can not load an ad provider
            }
        }
    }

    /**
     * Sets current application context.
     * The context is stored as an Application context.
     *
     * @param context an Activity or Application context
     */
    public static void setAppContext(Context context) {
        if (context != null) {
            // Only the application context is stored, so this static field never holds an
            // Activity. A null context leaves the previous value unchanged.
            appContext = context.getApplicationContext();
        }
    }

    /**
     * @return The default application context
     */
    public static Context getContext() {
        return appContext;
    }

    public static Handler getMainHandler() {
        // Created lazily; the Handler always targets the main looper, whichever thread calls this.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    public static OkHttpClient getCookieHttpClient() {
        // Built once under its own lock. Cookies are shared through SharedCookieJar across all
        // requests. Timeouts are 10 s for connect and write and 30 s for read.
        synchronized (cookieClientLock) {
            if (cookieHttpClient == null) {
                cookieHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .cookieJar(SharedCookieJar.getInstance())
                        .addNetworkInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                // As a network interceptor, this replaces any User-Agent,
                                // including the one OkHttp adds, with the system agent.
                                // addUnsafeNonAscii accepts non-ASCII characters that the regular
                                // add would reject.
                                Headers headers = chain.request().headers().newBuilder().removeAll("User-Agent")
                                        .addUnsafeNonAscii("User-Agent", getUserAgent()).build();
                                return chain.proceed(chain.request().newBuilder().headers(headers).build());
                            }
                        }).build();
            }
            return cookieHttpClient;
        }
    }

    public static OkHttpClient getHttpClient() {
        // Same timeouts and User-Agent handling as the cookie client, but without a cookie jar,
        // and guarded by a separate lock.
        synchronized (plainClientLock) {
            if (plainHttpClient == null) {
                plainHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .addNetworkInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Headers headers = chain.request().headers().newBuilder().removeAll("User-Agent")
                                        .addUnsafeNonAscii("User-Agent", getUserAgent()).build();
                                return chain.proceed(chain.request().newBuilder().headers(headers).build());
                            }
                        }).build();
            }
            return plainHttpClient;
        }
    }

    /**
     * @return The proper User-Agent header value.
     */
    public static String getUserAgent() {
        // http.agent holds the platform's default agent string; a fixed text is returned when it
        // is absent.
        String userAgent = System.getProperty("http.agent");
        return userAgent != null ? userAgent : "unkown user agent";
    }

    /**
     * Tells if TV UI should be used for this device.
     *
     * @return true if a TV device is detected, false otherwise.
     */
    public static boolean isTelevisionDevice() {
        return isTelevision;
    }

    /**
     * @return <tt>true</tt> if the current thread is the main thread, <tt>false</tt> otherwise
     */
    public static boolean isMainThread() {
        // myLooper is null on threads without a looper, and such threads are never the main
        // thread.
        return Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns a {@code JSONObject} built from the given map, with its keys sorted alphabetically.
     */
    public static JSONObject toSortedJson(Map map) throws JSONException {
        // Keys must be Strings; a null key makes the sort throw. Entries are inserted in sorted
        // order, and an empty map gives {}.
        ArrayList<String> arrayList = new ArrayList<String>(map.keySet());
        Collections.sort(arrayList);
        JSONObject js = new JSONObject();
        for (String s : arrayList) {
            js.put(s, map.get(s));
        }
        return js;
    }

    /**
     * Returns the advertising ID of the current user's advertising identifier if it is available, <code>null</code> otherwise
     */
    public static synchronized String getAdvertisingId(Context ctx) {
        // Synchronized on the class, like initAdProvider, so the provider cannot be replaced
        // during the call.
        String advertisingID = null;
        if (adProvider != null) {
            try {
                // getDeclaredMethod finds only methods declared on the provider's own class. Any
                // failure is logged and yields null.
                Method m = adProvider.getClass().getDeclaredMethod("getAdvertisingID", Context.class);
                advertisingID = (String) m.invoke(adProvider, ctx);

                // an all-zero identifier means that no advertising ID is available
                if (advertisingID != null && advertisingID.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                    advertisingID = null;
                }
            } catch (Exception e) {
                SCSLog.getInstance().logWithTag(TAG, "Can not retrieve advertising ID due to Exception: " + e);
            }
        }

        return advertisingID;
    }

    /**
     * Returns whether the current user has limited tracking.
     *
     * @return <code>true</code> if current user has limited tracking, <code>false</code> otherwise or if it is unknown
     */
    public static synchronized boolean isLimitAdTracking(Context ctx) {
        // Stays false when there is no provider or when the reflective call fails.
        boolean limitAdTracking = false;
        if (adProvider != null) {
            try {
                Method m = adProvider.getClass().getDeclaredMethod("isLimitAdTrackingEnabled", Context.class);
                limitAdTracking = (boolean) m.invoke(adProvider, ctx);
            } catch (Exception e) {
                SCSLog.getInstance().logWithTag(TAG, "Can not retrieve limited ad tracking flag due to Exception: " + e);
            }
        }

        return limitAdTracking;
    }

    /**
     * Returns the device automatic location provided by the ad provider.
     *
     * @return The automatic location or null if it was not obtained.
     */
    public static synchronized Location getAutomaticLocation() {
        Location location = null;

        if (adProvider != null) {
            try {
                // Same reflective lookup as above; returns null when the provider or the call is
                // unavailable.
                Method m = adProvider.getClass().getDeclaredMethod("getPlatformLocation");
                location = (Location) m.invoke(adProvider);
            } catch (Exception e) {
                SCSLog.getInstance().logWithTag(TAG, "Can not retrieve automatic location due to Exception: " + e);
            }
        }

        return location;
    }
}
