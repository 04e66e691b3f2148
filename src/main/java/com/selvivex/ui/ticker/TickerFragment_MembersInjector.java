/*
 * Fills TickerFragment's eight dependency fields from stored providers. create wraps the providers
 * in an injector, and injectMembers calls get on each one and stores the result through the
 * matching static inject method. The order is fixed: window-size helper, horoscope repo, tracker,
 * content item manager, user repo, target string formatter, refresh manager, then bookmark
 * provider. The static methods assign the fields directly, so those fields must stay reachable
 * from this package.
 */
package com.selvivex.ui.ticker;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TickerFragment_MembersInjector implements MembersInjector {
    private final Provider windowSizeClassHelperProvider;
    private final Provider horoscopeRepoProvider;
    private final Provider trackerProvider;
    private final Provider contentItemManagerProvider;
    private final Provider userRepoProvider;
    private final Provider targetStringFormatterProvider;
    private final Provider refreshManagerProvider;
    private final Provider bookmarkProvider;

    /**
     * Every parameter has type Provider, so two swapped providers still compile and fail only as
     * ClassCastException in injectMembers.
     */
    private TickerFragment_MembersInjector(
            Provider windowSizeClassHelperProvider,
            Provider horoscopeRepoProvider,
            Provider trackerProvider,
            Provider contentItemManagerProvider,
            Provider userRepoProvider,
            Provider targetStringFormatterProvider,
            Provider refreshManagerProvider,
            Provider bookmarkProvider) {
        this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
        this.horoscopeRepoProvider = horoscopeRepoProvider;
        this.trackerProvider = trackerProvider;
        this.contentItemManagerProvider = contentItemManagerProvider;
        this.userRepoProvider = userRepoProvider;
        this.targetStringFormatterProvider = targetStringFormatterProvider;
        this.refreshManagerProvider = refreshManagerProvider;
        this.bookmarkProvider = bookmarkProvider;
    }

    public void injectMembers(Object instance) {
        // Entry point for the raw MembersInjector type; any object that is not a TickerFragment
        // throws ClassCastException.
        injectMembers((TickerFragment) instance);
    }

    public void injectMembers(TickerFragment instance) {
        // Each get is called once per injectMembers call, so whether a fragment gets a new or
        // shared object depends on that provider's binding.
        injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
        injectHoroscopeRepo(instance, (HoroscopeRepo) horoscopeRepoProvider.get());
        injectTracker(instance, (Tracker) trackerProvider.get());
        injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
        injectUserRepo(instance, (UserRepo) userRepoProvider.get());
        injectTargetStringFormatter(instance, (TargetStringFormatter) targetStringFormatterProvider.get());
        injectRefreshManager(instance, (RefreshManager) refreshManagerProvider.get());
        // If a get call or cast fails earlier, injection stops there and the remaining fields,
        // down to bookmarkProvider, are left unset.
        injectBookmarkProvider(instance, (BookmarkProvider) bookmarkProvider.get());
    }

    public static MembersInjector create(
            Provider windowSizeClassHelperProvider,
            Provider horoscopeRepoProvider,
            Provider trackerProvider,
            Provider contentItemManagerProvider,
            Provider userRepoProvider,
            Provider targetStringFormatterProvider,
            Provider refreshManagerProvider,
            Provider bookmarkProvider) {
        // The arguments are passed on in the same order the constructor declares them.
        return new TickerFragment_MembersInjector(windowSizeClassHelperProvider, horoscopeRepoProvider, trackerProvider, contentItemManagerProvider, userRepoProvider, targetStringFormatterProvider, refreshManagerProvider, bookmarkProvider);
    }

    /**
     * The static setters let one field be written without an injector instance; they assign
     * whatever they receive, null included.
     */
    public static void injectBookmarkProvider(TickerFragment instance,
            BookmarkProvider bookmarkProvider) {
        instance.bookmarkProvider = bookmarkProvider;
    }

    public static void injectContentItemManager(TickerFragment instance,
            ContentItemManager contentItemManager) {
        instance.contentItemManager = contentItemManager;
    }

    public static void injectHoroscopeRepo(TickerFragment instance, HoroscopeRepo horoscopeRepo) {
        instance.horoscopeRepo = horoscopeRepo;
    }

    public static void injectRefreshManager(TickerFragment instance,
            RefreshManager refreshManager) {
        // RefreshManager is injected here and also passed to TickerViewModel's constructor, but
        // which instance each receives depends on its binding.
        instance.refreshManager = refreshManager;
    }

    public static void injectTargetStringFormatter(TickerFragment instance,
            TargetStringFormatter targetStringFormatter) {
        instance.targetStringFormatter = targetStringFormatter;
    }

    public static void injectTracker(TickerFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectUserRepo(TickerFragment instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }

    public static void injectWindowSizeClassHelper(TickerFragment instance,
            WindowSizeClassHelper windowSizeClassHelper) {
        instance.windowSizeClassHelper = windowSizeClassHelper;
    }
}
