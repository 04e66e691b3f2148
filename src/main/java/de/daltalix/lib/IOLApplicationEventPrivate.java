package de.daltalix.lib;

/**
 * Events the library logs by itself about the app: its start, entering foreground or background,
 * and a previous run that ended without stopping (LockFileHandler).
 */
public final class IOLApplicationEventPrivate extends AbstractEvent {

    public enum IOLApplicationEventPrivateType {
        Start,
        EnterForeground,
        EnterBackground,
        Crashed
    }

    private final IOLApplicationEventPrivateType type;

    public IOLApplicationEventPrivate(IOLApplicationEventPrivateType type) {
        this.type = type;
    }

    @Override
    public String getGroup() {
        return "application";
    }

    @Override
    public String getName() {
        return eventName(type);
    }
}
