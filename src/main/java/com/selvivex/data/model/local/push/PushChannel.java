/*
 * Realm-stored push topic keyed by topic name, with a display name, a type (TYPE_OVERALL or
 * TYPE_REGION) and flags for subscription and region selection. The FIELD_* constants are the
 * stored field names for queries.
 */
package com.selvivex.data.model.local.push;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PushChannel extends RealmObject {
    public static final String FIELD_SELECTED = "selectedRegion";
    public static final String FIELD_SUBSCRIBED = "subscribed";
    public static final String FIELD_DISPLAY_NAME = "displayName";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TOPIC_NAME = "topicName";
    public static final int TYPE_OVERALL = 0;
    public static final int TYPE_REGION = 1;
    @PrimaryKey
    public String topicName;
    public String displayName;
    /**
     * Both flags start false; only the four-argument constructor sets subscribed, and no
     * constructor sets selectedRegion.
     */
    public boolean subscribed = false;
    public boolean selectedRegion = false;
    public int type;

    public PushChannel() {
    }

    /**
     * Leaves the channel unsubscribed.
     */
    public PushChannel(String topicName, String displayName, int type) {
        this.topicName = topicName;
        this.displayName = displayName;
        this.type = type;
    }

    public PushChannel(String topicName, String displayName, int type, boolean subscribed) {
        this.topicName = topicName;
        this.displayName = displayName;
        this.type = type;
        this.subscribed = subscribed;
    }
}
