/*
 * Page-view event: the shared CCIEventModel fields plus the issue and page viewed.
 * Notifier.pageViewed sends it first to page-reading listeners and then to every general
 * reading-event listener.
 */
package com.valtalia.enews.events;

import java.util.Map;

public class CCIPageEvent extends CCIEventModel {
    private EventIssueInformation eventIssueInformation;
    private EventPageInformation eventPageInformation;

    public CCIPageEvent(CCIEventContextEnum context, CCIEventActionEnum action, String label, float value, Map<String, String> extraInfo, EnvironmentInformation environmentInformation, EventIssueInformation eventIssueInformation, EventPageInformation eventPageInformation) {
        super(context, action, label, value, extraInfo, environmentInformation);
        this.eventIssueInformation = eventIssueInformation;
        this.eventPageInformation = eventPageInformation;
    }

    public EventPageInformation eventPageInformation(){
        return this.eventPageInformation;
    }

    /**
     * Returns the issue information passed to the constructor; the name says publication, but it
     * is the same object.
     */
    public EventIssueInformation eventPublicationInformation() {
        return this.eventIssueInformation;
    }
}
