/*
 * Download event carrying the shared CCIEventModel fields plus issue and page information;
 * Notifier.newDownloadEvent hands it to download-history listeners and then to every general
 * reading-event listener.
 */
package com.valtalia.enews.events;

import java.util.Map;

public class CCIDownloadEvent extends CCIEventModel {
    private EventIssueInformation eventIssueInformation;
    private EventPageInformation eventPageInformation;

    public CCIDownloadEvent(CCIEventContextEnum context, CCIEventActionEnum action, String label, float value, Map<String, String> extraInfo, EnvironmentInformation environmentInformation, EventIssueInformation publicationInformation, EventPageInformation eventPageInformation) {
        super(context, action, label, value, extraInfo, environmentInformation);
        this.eventIssueInformation = publicationInformation;
        this.eventPageInformation = eventPageInformation;
    }

    public EventPageInformation eventPageInformation(){
        return this.eventPageInformation;
    }

    /**
     * Returns the object given to the constructor as publicationInformation, under the same getter
     * name the page, section and article events use.
     */
    public EventIssueInformation eventPublicationInformation() {
        return this.eventIssueInformation;
    }
}
