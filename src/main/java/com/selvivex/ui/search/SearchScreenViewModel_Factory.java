/*
 * Builds SearchScreenViewModel instances for Dagger. get takes a SearchProvider and a
 * BookmarkProvider from the stored providers, constructs the view model through newInstance, and
 * then sets its tracker through ControllerViewModel_MembersInjector. Each get call creates a new
 * view model and asks every provider again.
 */
package com.selvivex.ui.search;

import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.provider.SearchProvider;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class SearchScreenViewModel_Factory implements Provider {
    private final Provider searchProvider;
    private final Provider bookmarkProvider;
    private final Provider trackerProvider;

    /**
     * Private, so create is the only way to obtain a factory.
     */
    private SearchScreenViewModel_Factory(Provider searchProvider,
            Provider bookmarkProvider,
            Provider trackerProvider) {
        this.searchProvider = searchProvider;
        this.bookmarkProvider = bookmarkProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public SearchScreenViewModel get() {
        SearchScreenViewModel instance = newInstance((SearchProvider) searchProvider.get(), (BookmarkProvider) bookmarkProvider.get());
        // The tracker is set only after construction, so the SearchScreenViewModel constructor
        // cannot use it.
        ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
        return instance;
    }

    public static SearchScreenViewModel_Factory create(
            Provider searchProvider,
            Provider bookmarkProvider,
            Provider trackerProvider) {
        return new SearchScreenViewModel_Factory(searchProvider, bookmarkProvider, trackerProvider);
    }

    public static SearchScreenViewModel newInstance(SearchProvider searchProvider,
            BookmarkProvider bookmarkProvider) {
        return new SearchScreenViewModel(searchProvider, bookmarkProvider);
    }
}
