/*
 * Fills SearchScreen's five dependency fields from stored providers. create builds an injector
 * around the providers, and injectMembers calls get on each one and assigns the result through the
 * matching static inject method. The order is fixed: window-size helper, horoscope repo, tracker,
 * content item manager, then bookmark provider. The static methods write the fields directly, so
 * those fields must stay visible within this package.
 */
package com.selvivex.ui.search;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchScreen_MembersInjector implements MembersInjector {
    private final Provider windowSizeClassHelperProvider;
    private final Provider horoscopeRepoProvider;
    private final Provider trackerProvider;
    private final Provider contentItemManagerProvider;
    private final Provider bookmarkProvider;

    /**
     * All five providers share type Provider, so swapped arguments still compile and fail only as
     * ClassCastException when injectMembers casts them.
     */
    private SearchScreen_MembersInjector(
            Provider windowSizeClassHelperProvider,
            Provider horoscopeRepoProvider,
            Provider trackerProvider,
            Provider contentItemManagerProvider,
            Provider bookmarkProvider) {
        this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
        this.horoscopeRepoProvider = horoscopeRepoProvider;
        this.trackerProvider = trackerProvider;
        this.contentItemManagerProvider = contentItemManagerProvider;
        this.bookmarkProvider = bookmarkProvider;
    }

    public void injectMembers(Object instance) {
        // Entry point for the raw MembersInjector type; passing anything other than a SearchScreen
        // throws ClassCastException.
        injectMembers((SearchScreen) instance);
    }

    public void injectMembers(SearchScreen instance) {
        // If a get call or cast fails, injection stops partway and later fields, such as
        // bookmarkProvider, stay unset.
        injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
        injectHoroscopeRepo(instance, (HoroscopeRepo) horoscopeRepoProvider.get());
        injectTracker(instance, (Tracker) trackerProvider.get());
        injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
        injectBookmarkProvider(instance, (BookmarkProvider) bookmarkProvider.get());
    }

    public static MembersInjector create(
            Provider windowSizeClassHelperProvider,
            Provider horoscopeRepoProvider,
            Provider trackerProvider,
            Provider contentItemManagerProvider,
            Provider bookmarkProvider) {
        return new SearchScreen_MembersInjector(windowSizeClassHelperProvider, horoscopeRepoProvider, trackerProvider, contentItemManagerProvider, bookmarkProvider);
    }

    /**
     * The static setters write one field without needing an injector instance.
     */
    public static void injectBookmarkProvider(SearchScreen instance,
            BookmarkProvider bookmarkProvider) {
        // Whatever is passed is assigned, null included; no check is made.
        instance.bookmarkProvider = bookmarkProvider;
    }

    public static void injectContentItemManager(SearchScreen instance,
            ContentItemManager contentItemManager) {
        instance.contentItemManager = contentItemManager;
    }

    public static void injectHoroscopeRepo(SearchScreen instance, HoroscopeRepo horoscopeRepo) {
        instance.horoscopeRepo = horoscopeRepo;
    }

    public static void injectTracker(SearchScreen instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectWindowSizeClassHelper(SearchScreen instance,
            WindowSizeClassHelper windowSizeClassHelper) {
        instance.windowSizeClassHelper = windowSizeClassHelper;
    }
}
