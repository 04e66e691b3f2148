package com.elronex;

/**
 * Stand-in for the ElroNex push SDK's channel topic: a topic a subscription can follow.
 */
public final class ChannelTopic {
    private final String id;
    private final String name;

    public ChannelTopic(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChannelTopic && ((ChannelTopic) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
