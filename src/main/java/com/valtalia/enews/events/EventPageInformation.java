package com.valtalia.enews.events;

/**
 * Immutable description of the page an event belongs to; an event without a page carries empty
 * strings.
 */
public class EventPageInformation {

    public final String mSection;
    public final String mLayoutDesk;
    public final String mPageId;
    public final String mPage;
    public final String mName;

    public EventPageInformation(String section, String layoutDesk, String pageId, String page, String name) {
        this.mSection = section;
        this.mLayoutDesk = layoutDesk;
        this.mPageId = pageId;
        this.mPage = page;
        this.mName = name;
    }

    @Override
    public String toString() {
        return "EventPageInformation{mSection=" + mSection + ", mPageId=" + mPageId + ", mPage=" + mPage + ", mName=" + mName + '}';
    }
}
