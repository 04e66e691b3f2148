package de.daltalix.lib;

/**
 * A screen view the app reports, e.g. a page that appeared, with its content path as category.
 */
public final class IOLViewEvent extends AbstractEvent {

    public enum IOLViewEventType {
        Appeared
    }

    private final IOLViewEventType type;

    public IOLViewEvent(IOLViewEventType type) {
        this.type = type;
    }

    @Override
    public String getGroup() {
        return "view";
    }

    @Override
    public String getName() {
        return eventName(type);
    }
}
