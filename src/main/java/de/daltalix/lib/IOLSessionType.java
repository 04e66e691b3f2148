package de.daltalix.lib;

/**
 * The measurement systems a session reports to. Each type has its own session manager, config URL
 * and cache files (see SessionTypeUtil).
 */
public enum IOLSessionType {
    SZM,
    OEWA;

    /** The type's name as it stands in the log lines. */
    public final String state = name();
}
