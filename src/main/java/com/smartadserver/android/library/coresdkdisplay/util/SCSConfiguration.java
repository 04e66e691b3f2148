package com.smartadserver.android.library.coresdkdisplay.util;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.webkit.URLUtil;

import com.smartadserver.android.library.coresdkdisplay.components.remoteconfig.RemoteConfigListener;
import com.smartadserver.android.library.coresdkdisplay.components.remoteconfig.SCSRemoteConfig;
import com.smartadserver.android.library.coresdkdisplay.components.remoteconfig.SCSRemoteConfigManager;
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteConfigurationErrorRemoteLogger;
import com.smartadserver.android.library.coresdkdisplay.util.identity.SCSIdentity;
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Abstract base for all configuration classes.
 */
public abstract class SCSConfiguration implements RemoteConfigListener {

    /**
     * Exception class used for Configuration issues.
     */
    public class ConfigurationException extends RuntimeException {

        /**
         * Creates a {@link ConfigurationException} with a message.
         *
         * @param message the exception message
         */
        public ConfigurationException(String message) {
            super(message);
        }
    }

    /**
     * Log tag
     */
    public static final String logTag = "SCSConfiguration";

    /**
     * Whether the SDK is enabled.
     */
    public boolean enabled;

    /**
     * Whether logging is enabled.
     */
    public boolean flag;

    /**
     * User location.
     */
    public Location location;

    /**
     * The user id for the identity of the user as provided by the publisher
     */
    public String userIdentifier;

    /**
     * The base url for the adcall
     */
    public String baseUrl;

    /**
     * Override base url
     */
    public String overrideUrl;

    /**
     * Site identifier.
     */
    public int siteId;

    /**
     * Network identifier.
     */
    public int networkId;

    /**
     * The object manager to retrieve or update the configuration
     */
    public SCSRemoteConfigManager remoteConfigManager;

    /**
     * HashMap containing the user defined key/value post parameter
     */
    public HashMap postParameters;

    /**
     * HashMap containing the user defined key/value get parameter
     */
    public HashMap<String, String> getParametersMap = null;

    /**
     * Configuration of creative feedback button
     */
    public SCSRemoteConfig.CreativeFeedbackConfig creativeFeedbackConfig = null;

    /**
     * Tells if an SDK udpate is available or not.
     */
    public boolean sdkUpdateAvailable;


    /**
     * Fetch the configuration (or refresh the existing one)
     *
     * @param siteId siteId for which we want to fetch the configuration
     */
    public void fetchConfiguration(int siteId) {
        // Never forces a refresh; the forceRefresh flag is passed as false.
        refreshConfiguration(siteId, false);
    }

    /**
     * Apply the configuration based on the data returned by the remote configuration manager
     *
     * @param data          The data received from the remote configuration manager (or the default one)
     * @param mockedUrlsMap A mocked url map
     */
    public abstract void applyConfig(Map data, Map mockedUrlsMap);

    /**
     * Apply the remote configuration fetched by the Configuration Manager
     *
     * @param data              the data fetched from the remote configuration manager
     * @param mockedUrlsMap     a map containing a set of mocked url
     * @param errorRemoteLogger the logger used to report malformed configuration values, may be {@code null}
     * @param currentSdkVersion The current SDK version id
     */
    public void applyRemoteConfig(Map data, Map mockedUrlsMap, SCSRemoteConfigurationErrorRemoteLogger errorRemoteLogger, int currentSdkVersion) {

        // Reset on every apply so a flag from an earlier config does not persist when the new data
        // lacks a newer version.
        sdkUpdateAvailable = false;

        // SDK version parsing
        Object sdkVersion = data.get("latestSDKVersionId");
        // Only an Integer value counts; any other type, or a missing key, leaves
        // sdkUpdateAvailable false.
        if (sdkVersion instanceof Integer && ((Integer) sdkVersion).intValue() > currentSdkVersion) {
            // Update is available for the SDK
            sdkUpdateAvailable = true;
            Log.w("SCSLibrary", "[ExampleSdk] Warning: a newer version of the SDK exists!");
            Object message = data.get("latestSDKMessage");
            // The extra message is logged only when it is a non-empty String.
            if (message instanceof String && !((String)message).isEmpty()) {
                Log.w("SCSLibrary", "[ExampleSdk] " + message);
            }
        }

        // network id
        Object returnedNetworkId = data.get("networkId");
        // A missing, non-Integer or non-positive value leaves networkId at its previous value,
        // which is 0 before any successful apply.
        if (returnedNetworkId instanceof Integer && ((Integer) returnedNetworkId).intValue() > 0) {
            networkId = ((Integer) returnedNetworkId).intValue();
        } else if (errorRemoteLogger != null) {
            // network id is missing or not > 0
            errorRemoteLogger.reset();
        }

        // base url
        Object returnedBaseUrl = data.get("adCallBaseURL");
        if (returnedBaseUrl instanceof String) {
            String baseUrlString = (String) returnedBaseUrl;
            // An empty or invalid URL is ignored and the previous baseUrl is kept.
            if (baseUrlString.length() > 0 && URLUtil.isValidUrl(baseUrlString)) {
                baseUrl = baseUrlString;
            }
        }

        // additional parameters
        Object parameters = data.get("adCallAdditionalParameters");

        // When the key is absent, both parameter maps are left untouched and nothing is logged.
        if (parameters instanceof Map) {

            Map parameterMap = (Map<String, Object>) parameters;

            try {
                Object postParameters = parameterMap.get("post");
                if (postParameters instanceof Map) {
                    Map postParametersMap = (Map) postParameters;
                    // The new map replaces any earlier post parameters entirely. It is a copy, so
                    // later changes to the received data do not reach it.
                    this.postParameters = new HashMap(postParametersMap);
                } else if (errorRemoteLogger != null && postParameters != null) {
                    // not a valid Map : log it
                    errorRemoteLogger.logError(SCSRemoteConfigurationErrorRemoteLogger.AdCallAdditionalParametersType.POST);
                }
            } catch (Exception e) {
                if (errorRemoteLogger != null) {
                    errorRemoteLogger.logError(SCSRemoteConfigurationErrorRemoteLogger.AdCallAdditionalParametersType.POST);
                }
            }

            try {
                Object getParameters = parameterMap.get("get");
                if (getParameters instanceof Map) {
                    // The cast is unchecked. A non-String key throws ClassCastException inside the
                    // loop, which is caught below and logged as GET. Entries already added stay in
                    // the map.
                    Map<String, Object> getParametersMap = (Map) getParameters;
                    boolean atLeastOneGetParameterIgnored = false;
                    for (String key : getParametersMap.keySet()) {
                        // check that parameters are Strings
                        if (getParametersMap.get(key) instanceof String) {
                            // Get parameters are added to the existing map, never cleared, so keys
                            // from earlier configs remain unless overwritten. Non-String values
                            // are skipped.
                            this.getParametersMap.put(key, (String) getParametersMap.get(key));
                        } else {
                            atLeastOneGetParameterIgnored = true;
                        }
                    }
                    // Logged once per apply, however many values were skipped.
                    if (atLeastOneGetParameterIgnored && errorRemoteLogger != null) {
                        errorRemoteLogger.logError(SCSRemoteConfigurationErrorRemoteLogger.AdCallAdditionalParametersType.GET);
                    }
                } else if (errorRemoteLogger != null && getParameters != null) {
                    // not a valid Map : log it
                   errorRemoteLogger.logError(SCSRemoteConfigurationErrorRemoteLogger.AdCallAdditionalParametersType.GET);
                }
            } catch (Exception e) {
                if (errorRemoteLogger != null) {
                    errorRemoteLogger.logError(SCSRemoteConfigurationErrorRemoteLogger.AdCallAdditionalParametersType.GET);
                }
            }
        } else if (parameters != null && errorRemoteLogger != null) {
            // A present but non-Map value is logged with no specific parameter type.
            errorRemoteLogger.logError(null);
        }

        // logging
        SCSLog.getSharedInstance().logDebug(logTag, "configuration successful updated with networkId=" + networkId + " / baseUrl=" + baseUrl);
    }


    /**
     * Build a new {@link SCSConfiguration}.
     */
    public SCSConfiguration() {
        enabled = false;
        flag = false;

        location = null;
        userIdentifier = null;

        // Default ad call base URL, used until a remote config supplies a valid one.
        baseUrl = "https://mobile.example";
        overrideUrl = null;
        siteId = 0;
        networkId = 0;
        postParameters = new HashMap();
        getParametersMap = new HashMap<>();

        creativeFeedbackConfig = null;

        sdkUpdateAvailable = false;
    }

    /********************************
     *     RemoteConfigListener     *
     *******************************/

    @Override
    public void onConfigLoaded(SCSRemoteConfig config) {
        // store the configuration to be read.
        creativeFeedbackConfig = config.getCreativeFeedbackConfig();
    }

    /**
     * The raw map goes to the subclass unchanged; no parsing happens here.
     */
    @Override
    public void onConfigParsed(Map data, Map mockedUrlsMap) {
        // forward the configuration to the concrete implementation.
        applyConfig(data, mockedUrlsMap);
    }

    @Override
    public void onError(Exception err) {
        SCSLog.getSharedInstance().logError("Unable to fetch remote configuration: " + err.toString());

        // we won't change anything, we will keep any existing config
        if (!(err instanceof SCSRemoteConfigManager.InvalidRemoteConfigException)) {
            // retry to get the configuration in 5s if we have a network error
            final SCSConfiguration thisConfig = this;
            SCSLog.getSharedInstance().logDebug(logTag, "configuration fetch failed because of a network error, retrying in 5000ms");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // The site id is read when the timer fires, so a site id changed in the
                    // meantime is the one fetched.
                    thisConfig.fetchConfiguration(getSiteId());
                }
            }, 5000);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SCSConfiguration)) {
            return false;
        }
        SCSConfiguration other = (SCSConfiguration) o;
        // Keep these fields in step with hashCode. Parameter maps, overrideUrl,
        // creativeFeedbackConfig, sdkUpdateAvailable and the manager do not take part.
        return enabled == other.enabled
                && flag == other.flag
                && siteId == other.siteId
                && networkId == other.networkId
                && (location != null ? location.equals(other.location) : other.location == null)
                && (userIdentifier != null ? userIdentifier.equals(other.userIdentifier) : other.userIdentifier == null)
                && (baseUrl != null ? baseUrl.equals(other.baseUrl) : other.baseUrl == null);
    }

    /**
     * Get the user location if set.
     *
     * @return the user location or {@code null} if not set.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Initialize the configuration with a site ID: fetch the configuration necessary for this siteId (or update the current configuration)
     *
     * @param applicationContext the application context
     * @param siteId             the site ID
     * @param remoteConfigManager the manager you'll use for remote configuration
     * @throws ConfigurationException if the site ID is invalid
     */
    public synchronized void initialize(Context applicationContext, int siteId, SCSRemoteConfigManager remoteConfigManager) {
        // check if the site ID is valid
        if (siteId <= 0) {
            // Rejected before anything is stored, so the existing state is unchanged.
            throw new ConfigurationException("Invalid siteID: must be > 0.");
        }

        // init CoreUtils
        CoreUtils.init(applicationContext);

        // store the configuration
        this.siteId = siteId;

        // store the remote config manager
        this.remoteConfigManager = remoteConfigManager;

        // get a configuration from the network
        fetchConfiguration(siteId);
    }

    @Override
    public int hashCode() {
        // Same seven fields as equals, so equal configurations hash alike.
        return Arrays.hashCode(new Object[]{enabled, flag, location, userIdentifier, baseUrl, siteId, networkId});
    }

    /**
     * Refresh the given configuration
     *
     * @param siteId       the config which we want to refresh
     * @param forceRefresh flag forwarded to the remote config manager
     */
    public void refreshConfiguration(int siteId, boolean forceRefresh) {
        // get a configuration from the network
        if (remoteConfigManager != null) {
            // With no manager the call is silently a no-op.
            remoteConfigManager.fetchRemoteConfig(siteId, forceRefresh);
        }
    }

    /**
     * Get the user defined get parameters
     *
     * @return a map containing the user defined get parameters
     */
    public Map getGetParameters() {
        return getParametersMap;
    }

    /**
     * Get the user defined post parameters
     *
     * @return a map containing the user defined post parameters
     */
    public Map getPostParameters() {
        return postParameters;
    }

    /**
     * Get a base url for ad calls.
     * This is the override url if one is set, the base url otherwise.
     *
     * @return a baseurl for ad call
     */
    public String getAdCallBaseUrl() {
        // An empty overrideUrl counts as unset and falls back to baseUrl.
        if (hasOverrideUrl()) {
            return overrideUrl;
        } else {
            return baseUrl;
        }
    }

    /**
     * Returns the user defined user identifier
     *
     * @return the user defined user identifier
     */
    public String getUserIdentifier() {
        return userIdentifier;
    }

    /**
     * Get the IAB compliant string of frameworks supported by this app.
     *
     * @return the string of frameworks supported by this app or {@code null} if not provided (or malformed).
     */
    public String getIabFrameworks() {
        return getFilteredIabFrameworks(true);
    }

    /**
     * Retrieves the string of frameworks supported by this app this will be IAB compliant string.
     *
     * @param keepAllValues specifies if all values are kept in returned String or if values 1 and 2 are removed.
     * @return the string of frameworks supported by this app as a String or {@code null} if not provided (or malformed).
     */
    public String getFilteredIabFrameworks(boolean keepAllValues) {
        String frameworksString = null;

        // filter list only if keepAllValues is false otherwise give the list "as it"
        try {
            if (postParameters.containsKey("iabFrameworks")) {
                // we make a copy of the array list
                ArrayList<Integer> values = new ArrayList((ArrayList<Integer>) postParameters.get("iabFrameworks"));

                if (!keepAllValues) {
                    // filter the values of the list by removing 1 and 2
                    values.removeAll(Arrays.asList(1, 2));
                }

                // convert the list to a string e.g. "3,4,5"
                frameworksString = values.toString().replace("[", "").replace("]", "").replace(" ", "");
            }
        } catch (Exception ignored) {
            // unable to retrieve the framework, or to do something smart with them, giving up and return null
        }

        return frameworksString;
    }

    /**
     * Returns an identity of the current user.
     *
     * @return the identity of the user
     */
    public SCSIdentity getIdentity() {
        // Fails fast if initialize has not yet set the context.
        if (CoreUtils.getContext() == null) {
            throw new IllegalStateException("Application context is null and was not initialized");
        }
        return new SCSIdentity(CoreUtils.getContext(), getUserIdentifier());
    }

    /**
     * Get the network id.
     *
     * @return the network id
     */
    public int getNetworkId() {
        return networkId;
    }

    /**
     * Get the site id.
     *
     * @return the site id
     */
    public int getSiteId() {
        return siteId;
    }

    /**
     * Return the log setting (enabled or not).
     *
     * @return {@code true} if the log is enabled.
     */
    public boolean isLoggingEnabled() {
        return flag;
    }

    /**
     * Return true if a remote config manager is associated to this configuration
     *
     * @return <code>true</code> if a remote config manager is associated
     */
    public boolean hasRemoteConfigManager() {
        return remoteConfigManager != null;
    }

    /**
     * Tells if the SDK is enabled or not.
     *
     * @return true if the SDK is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Return <code>true</code> if an override url exists
     *
     * @return <code>true</code> if an override url exists
     */
    public boolean hasOverrideUrl() {
        return this.overrideUrl != null && this.overrideUrl.length() > 0;
    }

}
