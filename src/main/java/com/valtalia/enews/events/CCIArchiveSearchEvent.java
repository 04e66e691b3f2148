/*
 * Archive search event: CCIEventModel holds the shared fields, and this subclass adds the search
 * term, an integer result and the from and to dates, which are read back through plain getters.
 */
package com.valtalia.enews.events;

import java.util.Map;

public class CCIArchiveSearchEvent extends CCIEventModel {

    private int mSearchResult;
    private String mSearchTerm;
    private String mSearchFromDate;
    private String mSearchToDate;

    /**
     * The six common values go to the superclass first, then the search values are stored as
     * given; the dates stay strings with no parsing or range check, so nothing stops from being
     * later than to.
     */
    public CCIArchiveSearchEvent(CCIEventContextEnum context, CCIEventActionEnum action, String label, float value, Map<String, String> extraInfo, EnvironmentInformation environmentInformation, String searchTerm, int searchResult, String searchFromDate, String searchToDate) {
        super(context, action, label, value, extraInfo, environmentInformation);

        mSearchTerm = searchTerm;
        mSearchResult = searchResult;
        mSearchFromDate = searchFromDate;
        mSearchToDate = searchToDate;
    }


    public String searchFromDate() {
        return mSearchFromDate;
    }

    public int searchResult() {
        return mSearchResult;
    }

    public String searchTerm() {
        return mSearchTerm;
    }

    public String searchToDate() {
        return mSearchToDate;
    }
}
