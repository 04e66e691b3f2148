/*
 * Issue-level event holding issue information and, when supplied, page information on top of the
 * shared CCIEventModel fields. The shorter constructor delegates to the full one with a null page.
 */
package com.valtalia.enews.events;

import java.util.Map;

public class CCIIssueEvent extends CCIEventModel {

    private EventIssueInformation eventIssueInformation;
    private EventPageInformation eventPageInformation;

    /**
     * For events not tied to a page: it chains to the full constructor with null, so
     * getEventPageInformation then returns null and callers must check for it.
     */
    public CCIIssueEvent(CCIEventContextEnum context, CCIEventActionEnum action, String label, float value, Map<String, String> extraInfo, EnvironmentInformation environmentInformation, EventIssueInformation publicationInformation) {
        this(context, action, label, value, extraInfo, environmentInformation, publicationInformation, null);
    }

    public CCIIssueEvent(CCIEventContextEnum context, CCIEventActionEnum action, String label, float value, Map<String, String> extraInfo, EnvironmentInformation environmentInformation, EventIssueInformation publicationInformation, EventPageInformation pageInformation) {
        super(context, action, label, value, extraInfo, environmentInformation);
        this.eventIssueInformation = publicationInformation;
        this.eventPageInformation = pageInformation;
    }

    public EventIssueInformation eventIssueInformation() {
        return this.eventIssueInformation;
    }

    /**
     * Unlike its sibling events, this getter carries the get prefix; the issue information is read
     * through eventIssueInformation instead.
     */
    public EventPageInformation getEventPageInformation() {
        return eventPageInformation;
    }
}
