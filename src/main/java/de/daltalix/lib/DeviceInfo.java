package de.daltalix.lib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Gather informations about the device.
 */
public final class DeviceInfo
{

    /**
     * Package name of the app that uses the library.
     */
    public final String packageName;

    /**
     * Version name of the app that uses the library.
     */
    public final String versionName;

	/**
	 * Version code of the app that uses the library.
	 */
	public final int versionCode;
	
    /**
     * Screen size in pixel, format "WxH".
     */
    public final String screenSize;
    public final int densityDpi;
    public final int screenLayout;

    /**
     * Name of the SIM operator, or of the network operator as fallback.
     */
    public final String operatorName;
    /**
     * Language of the device.
     */
    public final String language;
    /**
     * Country of the device's default locale.
     */
    public final String country;

    public final String osVersion;

    /**
     * The device model.
     */
    public final String deviceModel;

	/**
     * The map of optional, hashed device IDs. Its keys are based on these fixed keys,
     * with the suffix "SHA256" for SHA-256 hashes:
     * <ul>
     *     <li>{@value #KEY_INSTALL}</li>
     *     <li>{@value #KEY_ADVERTISING}</li>
     *     <li>{@value #KEY_ANDROID}</li>
     * </ul>
     */
    public final Map identifiers;

	/**
	 * The key of the installation identifier in the {@link #identifiers} map.
	 */
	public static final String KEY_INSTALL = "installationId";

    /**
     * The key of the advertising identifier in the {@link #identifiers} map.
     */
    public static final String KEY_ADVERTISING = "advertisingIdentifier";

    /**
     * The key of the Android identifier used as fallback in case {@link #KEY_ADVERTISING} is not available.
     */
    public static final String KEY_ANDROID = "androidId";

    /**
     * Collect information about the current device.
     * <p/>
     * @param app                the application using the daltalix library
     * @param privacySetting     the privacy setting of the session
     * @param hashingType        the hashing type to apply to sendable device identifiers
     */
    public DeviceInfo(Context app, IOLSessionPrivacySetting privacySetting, IOLConfig.HashingTypes hashingType)
    {
        packageName = app.getPackageName();

        PackageManager pm = app.getPackageManager();
        PackageInfo info = null;
        try
        {
            // Flags 0 request only the basic package info, which is enough for the version name
            // and code.
            info = pm.getPackageInfo(app.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Logger.warn(e + " when trying to retrieve PackageInfo:" + e.getMessage());
        }
        if (info != null)
        {
            versionName = info.versionName;
			versionCode = info.versionCode;
        }
		else
        {
            // These placeholders are used when the app's own package info cannot be read.
            versionName = "0.0.0";
			versionCode = -1;
		}

        Resources res = app.getResources();
        DisplayMetrics display = res.getDisplayMetrics();
        // Locale.US keeps ASCII digits whatever the device locale is, giving for example
        // "1080x1920".
        screenSize = String.format(Locale.US, "%sx%s", display.widthPixels, display.heightPixels);
        densityDpi = display.densityDpi;
        // The mask keeps only the size-class bits and drops the other flags packed into
        // screenLayout.
        screenLayout = res.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        Locale locale = Locale.getDefault();
        language = locale.getLanguage();
        country = locale.getCountry();

		osVersion = Build.VERSION.RELEASE;
		
        // The six Build values are joined with commas in a fixed order, and Locale.US keeps the
        // formatting independent of the device locale.
        deviceModel = String.format(Locale.US, "%s,%s,%s,%s,%s,%s",
                Build.MANUFACTURER,
                Build.MODEL,
                Build.DEVICE,
                Build.BRAND,
                Build.HARDWARE,
                Build.PRODUCT);
	
        String operator = null;
		
		// reading the operator names may throw a SecurityException
		TelephonyManager manager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null)
        {
            try
            {
                operator = manager.getSimOperatorName();
            }
            catch (SecurityException e)
            {
                Logger.warn(e + " while reading sim operator name: " + e.getMessage());
            }
            
            // if we couldn't read the sim operator or if it's empty,
            // try getting the network operator
            if (operator == null || operator.length() == 0)
            {
                try
                {
	                operator = manager.getNetworkOperatorName();
                }
                catch (SecurityException e)
                {
                    Logger.warn(e + " while reading network operator name: " + e.getMessage());
                }
            }
        }
        // NOTE: operator may still be null
        operatorName = operator;

        // fill identifiers map, hashed according to the hashing type
        Map ids = new HashMap();
        // A null privacy setting still collects identifiers. Only PIO leaves the map empty.
        if (privacySetting == null || !privacySetting.equals(IOLSessionPrivacySetting.PIO))
        {
            // installation id is always logged (if present)
            String installId = InstallationIdStore.getInstallationId(app);
            if (installId != null)
            {
                putHashed(ids, KEY_INSTALL, installId, hashingType);
            }

            // the advertising id is only read if the Play Services classes are available
            if (isPlayServicesAvailable())
            {
                String advertisingId = AdvertisingIdProvider.getAdvertisingId(app);
                if (advertisingId != null)
                {
                    putHashed(ids, KEY_ADVERTISING, advertisingId, hashingType);
                }
                // the Android ID is used if no advertising id is available or device ids are enabled
                if (advertisingId == null || DebugFlag.isEnabled())
                {
                    if(DebugFlag.isEnabled())
                    {
                        Logger.debug("Device ids are enabled and will also be logged.");
                    }
                    else
                    {
                        Logger.debug("Logging device ids because Google Play Services are not available on device.");
                    }

                    // The Android ID is only read when the Play Services classes are present.
                    // Without them, neither the advertising ID nor the Android ID is added.
                    String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (androidId != null)
                    {
                        putHashed(ids, KEY_ANDROID, androidId, hashingType);
                    }
                }
            }
            else
            {
                Logger.info(
						"Google Play Services dependency configuration missing. Skip logging Advertising Identifier");
            }
        }

        // The map is wrapped unmodifiable and the local reference goes out of scope, so the
        // identifiers are fixed after construction.
        identifiers = Collections.unmodifiableMap(ids);
	
		final int mapSize = identifiers.size();
    }

    /**
     * Hashes and stores a value in the map.
     *
     * @param identifiers                the map to put the hashed properties into
     * @param baseKey            the unhashed key of the property
     * @param value              the value to hash and store
     * @param hashingType        the hashing type
     */
    public final void putHashed(Map identifiers, String baseKey, String value, IOLConfig.HashingTypes hashingType)
    {
        // MD5 stores under the base key and SHA256 under the base key plus "SHA256"; MD5_SHA256
        // stores both, e.g. "installationId" and "installationIdSHA256". A null hashingType throws
        // NullPointerException from the enum switch.
        switch (hashingType)
        {
            case MD5:
                identifiers.put(baseKey, HashUtil.md5Hex(value));
                break;
            case MD5_SHA256:
                identifiers.put(baseKey, HashUtil.md5Hex(value));
                identifiers.put(baseKey + "SHA256", HashUtil.sha256Chained(value));
                break;
            case SHA256:
                identifiers.put(baseKey + "SHA256", HashUtil.sha256Chained(value));
                break;
        }
    }

    public final boolean isPlayServicesAvailable()
    {
        try
        {
	        // Reading these static members forces their classes to load. If they are absent,
	        // NoClassDefFoundError is thrown and caught, so the values themselves are never used.
	        int serviceAvailabilityCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
	        Object provider = GoogleApiAvailability.getInstance();
			return true;
		}
		catch (NoClassDefFoundError ignore)
		{
			return false;
		}
    }

}
