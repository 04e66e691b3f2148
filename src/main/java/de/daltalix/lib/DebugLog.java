/*
 * Forwards messages to Logger under a fixed debug tag, but only when BuildFlags.debugEnabled is
 * set. Logger then checks SessionManager.isDebugEnabled as well, so a message is written only when
 * both are on. Error, info and warn calls are also stored and broadcast by Logger, while the
 * verbose and debug paths only reach the Android log.
 */
package de.daltalix.lib;

public abstract class DebugLog {

    // Logs under the DaltaLix-DEBUG tag only when the debug flag is set

    public static void logVerbose(String message) {
        if (BuildFlags.debugEnabled) {
            Logger.verboseWithTag("DaltaLix-DEBUG", message);
        }
    }

    public static void logError(String message) {
        if (BuildFlags.debugEnabled) {
            Logger.errorWithTag("DaltaLix-DEBUG", message);
        }
    }

    public static void logInfo(String message) {
        if (BuildFlags.debugEnabled) {
            Logger.infoWithTag("DaltaLix-DEBUG", message);
        }
    }

    public static void logDebug(String message) {
        if (BuildFlags.debugEnabled) {
            Logger.verboseWithTag("DaltaLix-DEBUG", message);
        }
    }

    public static void logWarn(String message) {
        if (BuildFlags.debugEnabled) {
            Logger.warnWithTag("DaltaLix-DEBUG", message);
        }
    }
}
