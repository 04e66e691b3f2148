package com.smartadserver.android.library.coresdkdisplay.components.remoteconfig;

/**
 * Stand-in for the Smart AdServer SDK (not served by any registry). The ad server's configuration service is not rebuilt: a fetch reports that there is no valid
 * remote configuration, so the SDK keeps its local settings (and does not retry).
 */
public class SCSRemoteConfigManager {
    public static class InvalidRemoteConfigException extends Exception {
        public InvalidRemoteConfigException(String message) {
            super(message);
        }
    }

    private final RemoteConfigListener listener;
    private final String configUrl;

    public SCSRemoteConfigManager(RemoteConfigListener listener, String configUrl) {
        this.listener = listener;
        this.configUrl = configUrl;
    }

    public void fetchRemoteConfig(int siteId, boolean forceRefresh) {
        listener.onError(new InvalidRemoteConfigException("No remote configuration at " + configUrl + " for site " + siteId));
    }
}
