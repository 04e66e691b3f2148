package com.elronex.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Stand-in for the ElroNex push SDK's tracked banner event row (table elronex_tracked_events), as
 * the in-tree TableBannerTrackEventDao_Impl reads and writes it.
 */
@Entity(tableName = "elronex_tracked_events")
public class TableBannerTrackEvent {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String bannerId;
    private String eventId;
    private String relation;
    private String property;
    private String value;
    private String fromValue;
    private String toValue;
    private int count;
    private String createdDateTime;
    private String updatedDateTime;
    private String eventPropertyRelation;
    private String eventProperty;
    private String eventPropertyValue;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getBannerId() { return bannerId; }
    public void setBannerId(String bannerId) { this.bannerId = bannerId; }
    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getRelation() { return relation; }
    public void setRelation(String relation) { this.relation = relation; }
    public String getProperty() { return property; }
    public void setProperty(String property) { this.property = property; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getFromValue() { return fromValue; }
    public void setFromValue(String fromValue) { this.fromValue = fromValue; }
    public String getToValue() { return toValue; }
    public void setToValue(String toValue) { this.toValue = toValue; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getCreatedDateTime() { return createdDateTime; }
    public void setCreatedDateTime(String createdDateTime) { this.createdDateTime = createdDateTime; }
    public String getUpdatedDateTime() { return updatedDateTime; }
    public void setUpdatedDateTime(String updatedDateTime) { this.updatedDateTime = updatedDateTime; }
    public String getEventPropertyRelation() { return eventPropertyRelation; }
    public void setEventPropertyRelation(String eventPropertyRelation) { this.eventPropertyRelation = eventPropertyRelation; }
    public String getEventProperty() { return eventProperty; }
    public void setEventProperty(String eventProperty) { this.eventProperty = eventProperty; }
    public String getEventPropertyValue() { return eventPropertyValue; }
    public void setEventPropertyValue(String eventPropertyValue) { this.eventPropertyValue = eventPropertyValue; }
}
