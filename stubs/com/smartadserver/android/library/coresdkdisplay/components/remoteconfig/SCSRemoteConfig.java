package com.smartadserver.android.library.coresdkdisplay.components.remoteconfig;

/** Stand-in for the Smart AdServer SDK (not served by any registry): a remote configuration, with its creative feedback settings. */
public class SCSRemoteConfig {
    /** Whether and where users may give feedback about a creative. */
    public static class CreativeFeedbackConfig {
        public final boolean enabled;
        public final String url;

        public CreativeFeedbackConfig(boolean enabled, String url) {
            this.enabled = enabled;
            this.url = url;
        }
    }

    private final CreativeFeedbackConfig creativeFeedbackConfig;

    public SCSRemoteConfig(CreativeFeedbackConfig creativeFeedbackConfig) {
        this.creativeFeedbackConfig = creativeFeedbackConfig;
    }

    public CreativeFeedbackConfig getCreativeFeedbackConfig() {
        return creativeFeedbackConfig;
    }
}
