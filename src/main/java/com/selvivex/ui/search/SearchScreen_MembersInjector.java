package com.selvivex.ui.search;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import mg.a_2;

import xg.e_2;

/**
 * Writes five fields of SearchScreen directly, so those fields must stay visible from this
 * package.
 */
public final class SearchScreen_MembersInjector implements a_2 {
    private final e_2 windowSizeClassHelperProvider;
    private final e_2 horoscopeRepoProvider;
    private final e_2 trackerProvider;
    private final e_2 contentItemManagerProvider;
    private final e_2 bookmarkProvider;

    /**
     * All five providers share type e_2, so swapped arguments still compile and fail only as
     * ClassCastException when injectMembers casts them.
     */
    private SearchScreen_MembersInjector(
            e_2 windowSizeClassHelperProvider,
            e_2 horoscopeRepoProvider,
            e_2 trackerProvider,
            e_2 contentItemManagerProvider,
            e_2 bookmarkProvider) {
        this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
        this.horoscopeRepoProvider = horoscopeRepoProvider;
        this.trackerProvider = trackerProvider;
        this.contentItemManagerProvider = contentItemManagerProvider;
        this.bookmarkProvider = bookmarkProvider;
    }

    public void injectMembers(Object instance) {
        // Anything other than a SearchScreen throws ClassCastException here.
        injectMembers((SearchScreen) instance);
    }

    public void injectMembers(SearchScreen instance) {
        // Each provider is asked exactly once per call, in this fixed order. A provider that
        // creates new objects gives each screen its own instance.
        injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
        injectHoroscopeRepo(instance, (HoroscopeRepo) horoscopeRepoProvider.get());
        injectTracker(instance, (Tracker) trackerProvider.get());
        injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
        injectBookmarkProvider(instance, (BookmarkProvider) bookmarkProvider.get());
    }

    public static a_2 create(
            e_2 windowSizeClassHelperProvider,
            e_2 horoscopeRepoProvider,
            e_2 trackerProvider,
            e_2 contentItemManagerProvider,
            e_2 bookmarkProvider) {
        return new SearchScreen_MembersInjector(windowSizeClassHelperProvider, horoscopeRepoProvider, trackerProvider, contentItemManagerProvider, bookmarkProvider);
    }

    public static void injectBookmarkProvider(SearchScreen instance,
            BookmarkProvider bookmarkProvider) {
        // A plain assignment with no null check, so a null from a provider is stored as is.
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
