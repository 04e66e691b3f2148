package mf;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the flags the remote configuration sets for remote logs (none here). */
public final class LoggingFlags {
    private static LoggingFlags instance;
    private int remoteLogFlags;

    public static synchronized LoggingFlags getSharedInstance() {
        if (instance == null) instance = new LoggingFlags();
        return instance;
    }

    public int getRemoteLogFlags() {
        return remoteLogFlags;
    }
}
