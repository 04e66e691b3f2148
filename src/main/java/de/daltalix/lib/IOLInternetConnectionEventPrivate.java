package de.daltalix.lib;

/**
 * Events the ConnectivityReceiver logs when the connection comes, goes or changes its interface.
 */
public final class IOLInternetConnectionEventPrivate extends AbstractEvent {

    public enum IOLInternetConnectionEventPrivateType {
        Established,
        Lost,
        SwitchedInterface
    }

    private final IOLInternetConnectionEventPrivateType type;

    public IOLInternetConnectionEventPrivate(IOLInternetConnectionEventPrivateType type) {
        this.type = type;
    }

    @Override
    public String getGroup() {
        return "internetConnection";
    }

    @Override
    public String getName() {
        return eventName(type);
    }
}
