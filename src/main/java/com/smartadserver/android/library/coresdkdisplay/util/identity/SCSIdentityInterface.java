package com.smartadserver.android.library.coresdkdisplay.util.identity;

/**
 * <h1>SCSIdentityInterface</h1>
 * Defines the methods of the SCSIdentity implementation
 * Can be replaced with custom implementations
 */
public interface SCSIdentityInterface {
    /**
     * The SCSIdentity types
     */
    public enum Type {
        /**
         * Mirrors SCSIdentity.Type value for value; SCSIdentity sets both from the same branch.
         */
        UNKNOWN, ADVERTISING_ID, CUSTOM_ID;

        /**
         * @return a {@code Type[]} containing all known {@link SCSIdentityInterface.Type}.
         */
        public static Type[] allTypes() {
            // Returns a new array on every call, so callers may modify it freely.
            return new Type[]{UNKNOWN, ADVERTISING_ID, CUSTOM_ID};
        }
    }

    /**
     * Returns the SCSIdentity type: advertising identifier or custom identifier
     */
    Type getType();

    /**
     * Returns true if ad tracking is limited or false otherwise
     */
    boolean isLimitAdTracking();

    /**
     * Returns true if consent is granted (or is not needed) by the application or false otherwise.
     * <p>
     * When applicable, consent is normally given through a CMP ("Consent Management Platform").
     */
    boolean isConsentGranted();
}
