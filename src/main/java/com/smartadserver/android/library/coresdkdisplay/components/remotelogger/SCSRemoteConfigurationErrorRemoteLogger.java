package com.smartadserver.android.library.coresdkdisplay.components.remotelogger;

/**
 * Logger interface for remote configuration errors.
 */
public interface SCSRemoteConfigurationErrorRemoteLogger {
    /**
     * Logs an error for the given AdCall additional parameters type.
     * @param type The type of additional parameters (POST or GET).
     */
    void logError(AdCallAdditionalParametersType type);

    void reset();
    /**
     * Types of AdCall additional parameters.
     */
    enum AdCallAdditionalParametersType {
        POST, GET;
        /**
         * Builds a new array on every call, so a caller that changes it cannot affect later
         * callers.
         */
        public static AdCallAdditionalParametersType[] getAllTypes() {
            return new AdCallAdditionalParametersType[]{POST, GET};
        }
    }
}
