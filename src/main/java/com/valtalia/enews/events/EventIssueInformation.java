/*
 * Holds the issue an event refers to as nine public final strings, set once in the constructor and
 * never changed.
 */
package com.valtalia.enews.events;

/**
 * Immutable description of the issue an event belongs to. The publication directory is the
 * issue's folder name on the device (its identifier).
 */
public class EventIssueInformation {

    public final String mPublicationName;
    public final String mIssueName;
    public final String mZoneCont;
    public final String mEditionCont;
    public final String mPublicationDate;
    public final String mIssueUrl;
    public final String mPublicationDirectory;
    public final String mIssueIdentifier;
    public final String mIssueInternalId;

    /**
     * Every argument is stored as given. Null values are neither checked nor replaced.
     */
    public EventIssueInformation(String publicationName, String issueName, String zoneCont, String editionCont,
                                 String publicationDate, String issueUrl, String publicationDirectory,
                                 String issueIdentifier, String issueInternalId) {
        this.mPublicationName = publicationName;
        this.mIssueName = issueName;
        this.mZoneCont = zoneCont;
        this.mEditionCont = editionCont;
        this.mPublicationDate = publicationDate;
        this.mIssueUrl = issueUrl;
        this.mPublicationDirectory = publicationDirectory;
        this.mIssueIdentifier = issueIdentifier;
        this.mIssueInternalId = issueInternalId;
    }

    @Override
    public String toString() {
        // Only four of the nine fields are printed. Zone, edition, issue URL, directory and
        // internal id are left out of the text.
        return "EventIssueInformation{mPublicationName=" + mPublicationName + ", mIssueName=" + mIssueName
                + ", mPublicationDate=" + mPublicationDate + ", mIssueIdentifier=" + mIssueIdentifier + '}';
    }
}
