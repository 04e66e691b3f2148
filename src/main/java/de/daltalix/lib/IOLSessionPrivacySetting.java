package de.daltalix.lib;

/**
 * The privacy setting a session runs under. PIO sessions send no device identifiers (DeviceInfo).
 */
public enum IOLSessionPrivacySetting {
    LIN,
    PIO;

    /** The value sent as the library's privacySetting. */
    public final String privacyType = name();
}
