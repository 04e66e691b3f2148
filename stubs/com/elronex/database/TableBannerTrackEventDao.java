package com.elronex.database;

import java.util.List;

/**
 * Stand-in for the ElroNex push SDK's DAO of tracked banner events, with the queries the in-tree
 * TableBannerTrackEventDao_Impl carries out.
 */
public interface TableBannerTrackEventDao {
    void insert(TableBannerTrackEvent trackEvent);

    void update(TableBannerTrackEvent trackEvent);

    void increaseCount(String eventId, String updatedDateTime);

    void increaseCount(String eventId, String updatedDateTime, String eventProperty, String eventPropertyValue);

    void deleteAll();

    void deleteDataBasedOnRetentionDays(int retentionDays);

    List<TableBannerTrackEvent> getAll();

    List<TableBannerTrackEvent> getBannerTrackEvent(String eventId);

    List<TableBannerTrackEvent> getBannerTrackEvent(String eventId, String eventProperty, String eventPropertyValue);

    List<TableBannerTrackEvent> getBannerTrackEvent(String bannerId, String eventId, String property, String value,
                                                    String relation, String fromValue, String toValue);

    List<TableBannerTrackEvent> getBannerTrackEvent(String bannerId, String eventId, String property, String value,
                                                    String relation, String fromValue, String toValue,
                                                    String eventPropertyRelation, String eventProperty, String eventPropertyValue);
}
