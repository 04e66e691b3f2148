/*
 * Section-navigation event holding the shared CCIEventModel fields plus issue and page
 * information. Notifier.sectionNavigated passes it to section-navigation listeners, then to every
 * reading-event listener.
 */
package com.valtalia.enews.events;

import java.util.Map;

public class CCISectionEvent extends CCIEventModel {
    private EventIssueInformation eventIssueInformation;
    private EventPageInformation eventPageInformation;

    /**
     * Built from the same arguments as CCIPageEvent, so the class chosen decides which Notifier
     * method and listener set receive the event.
     */
    public CCISectionEvent(CCIEventContextEnum context, CCIEventActionEnum action, String label, float value, Map<String, String> extraInfo, EnvironmentInformation environmentInformation, EventIssueInformation eventIssueInformation, EventPageInformation eventPageInformation) {
        super(context, action, label, value, extraInfo, environmentInformation);
        this.eventIssueInformation = eventIssueInformation;
        this.eventPageInformation = eventPageInformation;
    }

    public EventPageInformation eventPageInformation(){
        return this.eventPageInformation;
    }

    public EventIssueInformation eventPublicationInformation() {
        return this.eventIssueInformation;
    }

}
