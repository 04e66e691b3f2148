/*
 * Article event: CCIEventModel keeps the shared context, action, label, value, extras and
 * environment, and this subclass adds the issue and page the article belongs to plus article
 * strings such as title, id, byline, image count and HTML. Values are stored exactly as passed and
 * handed back by getters.
 */
package com.valtalia.enews.events;

import java.util.Map;

public class CCIArticleEvent extends CCIEventModel {
    private EventIssueInformation eventIssueInformation;
    private EventPageInformation eventPageInformation;
    @Deprecated
    private String mTimeSpent;
    private String mArticleTitle;
    private String mArticleId;
    private String mOnlineUrl;
    private String mName;
    private String mArticleByLine;
    private String mImageCount;
    private String mHtml;
    private String htmlReference;
    private String htmlUrl;


    /**
     * Ten trailing parameters are plain Strings, so the compiler cannot catch a swapped pair; note
     * that timeSpent sits between htmlReference and htmlUrl rather than in field order. No
     * argument is checked, so null is stored as is.
     */
    public CCIArticleEvent(CCIEventContextEnum context, CCIEventActionEnum action, String label, float value, Map<String, String> extraInfo, EnvironmentInformation environmentInformation, EventIssueInformation publicationInformation, EventPageInformation eventPageInformation, String mArticleTitle, String mArticleId, String mOnlineUrl, String mName, String mArticleByLine, String mImageCount, String mHtml, String htmlReference, String mTimeSpent, String htmlUrl) {
        super(context, action, label, value, extraInfo, environmentInformation);
        this.eventIssueInformation = publicationInformation;
        this.eventPageInformation = eventPageInformation;
        this.mArticleTitle = mArticleTitle;
        this.mArticleId = mArticleId;
        this.mOnlineUrl = mOnlineUrl;
        this.mName = mName;
        this.mArticleByLine = mArticleByLine;
        this.mImageCount = mImageCount;
        this.mHtml = mHtml;
        this.htmlReference = htmlReference;
        this.htmlUrl = htmlUrl;
        this.mTimeSpent = mTimeSpent;
    }

    public String articleByLine() {
        return mArticleByLine;
    }

    public String articleId() {
        return mArticleId;
    }

    public String articleTitle() {
        return mArticleTitle;
    }

    public EventPageInformation eventPageInformation(){
        return this.eventPageInformation;
    }

    /**
     * Returns the object passed in as publicationInformation; the getter name differs from the
     * field, but it is the same issue information.
     */
    public EventIssueInformation eventPublicationInformation() {
        return this.eventIssueInformation;
    }

    public String html() {
        return mHtml;
    }

    /**
     * The image count is kept as a String, so callers must parse it themselves.
     */
    public String imageCount() {
        return mImageCount;
    }

    public String name() {
        return mName;
    }

    public String onlineURL() {
        return mOnlineUrl;
    }

    public String timeSpent() {
        return mTimeSpent;
    }
}
