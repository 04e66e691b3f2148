/*
 * Fills seven fields of a MainRegionFragment from seven providers. create is the only way to build
 * an instance and stores the providers. injectMembers(Object) casts its argument and forwards to
 * the typed overload. That overload calls get on each provider and passes each result, cast to its
 * expected type, to a static per-field setter. The setters write the fragment's fields directly,
 * so those fields cannot be private. The setters are public static, so one field can be set
 * without any provider.
 */
package com.selvivex.ui.news.mainregion;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainRegionFragment_MembersInjector implements MembersInjector {
    /**
     * Raw Provider type: nothing checks at compile time what a provider returns. A wrong type only
     * shows up as a ClassCastException in injectMembers.
     */
    private final Provider windowSizeClassHelperProvider;

    private final Provider horoscopeRepoProvider;

    private final Provider trackerProvider;

    private final Provider contentItemManagerProvider;

    /**
     * Despite the name, this holds a Provider that yields a BookmarkProvider, not the
     * BookmarkProvider itself.
     */
    private final Provider bookmarkProvider;

    private final Provider targetStringFormatterProvider;

    private final Provider refreshManagerProvider;

    /**
     * Providers are matched by position. They all share the Provider type, so a swapped
     * order still compiles and only fails at run time.
     */
    private MainRegionFragment_MembersInjector(Provider windowSizeClassHelperProvider,
                                              Provider horoscopeRepoProvider,
                                              Provider trackerProvider,
                                              Provider contentItemManagerProvider,
                                              Provider bookmarkProvider,
                                              Provider targetStringFormatterProvider,
                                              Provider refreshManagerProvider) {
        this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
        this.horoscopeRepoProvider = horoscopeRepoProvider;
        this.trackerProvider = trackerProvider;
        this.contentItemManagerProvider = contentItemManagerProvider;
        this.bookmarkProvider = bookmarkProvider;
        this.targetStringFormatterProvider = targetStringFormatterProvider;
        this.refreshManagerProvider = refreshManagerProvider;
    }

    /**
     * Passes the seven providers through unchanged and returns the injector under the raw
     * MembersInjector type.
     */
    public static MembersInjector create(
            Provider windowSizeClassHelperProvider,
            Provider horoscopeRepoProvider,
            Provider trackerProvider,
            Provider contentItemManagerProvider,
            Provider bookmarkProvider,
            Provider targetStringFormatterProvider,
            Provider refreshManagerProvider) {
        return new MainRegionFragment_MembersInjector(windowSizeClassHelperProvider, horoscopeRepoProvider, trackerProvider, contentItemManagerProvider, bookmarkProvider, targetStringFormatterProvider, refreshManagerProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // An argument that is not a MainRegionFragment throws ClassCastException here, before any
        // field is set.
        injectMembers((MainRegionFragment) instance);
    }

    public void injectMembers(MainRegionFragment instance) {
        // get is called on every injection, so whether fragments share an instance depends on each
        // provider, not on this class. Fields are set in this fixed order, so if a provider
        // throws, the earlier fields stay set and the later ones stay unset.
        injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
        injectHoroscopeRepo(instance, (HoroscopeRepo) horoscopeRepoProvider.get());
        injectTracker(instance, (Tracker) trackerProvider.get());
        injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
        injectBookmarkProvider(instance, (BookmarkProvider) bookmarkProvider.get());
        injectTargetStringFormatter(instance, (TargetStringFormatter) targetStringFormatterProvider.get());
        injectRefreshManager(instance, (RefreshManager) refreshManagerProvider.get());
    }

    /**
     * A plain field write with no null check: a null from a provider is stored as is.
     */
    public static void injectBookmarkProvider(MainRegionFragment instance,
            BookmarkProvider bookmarkProvider) {
        instance.bookmarkProvider = bookmarkProvider;
    }

    public static void injectContentItemManager(MainRegionFragment instance,
            ContentItemManager contentItemManager) {
        instance.contentItemManager = contentItemManager;
    }

    public static void injectHoroscopeRepo(MainRegionFragment instance,
            HoroscopeRepo horoscopeRepo) {
        instance.horoscopeRepo = horoscopeRepo;
    }

    public static void injectRefreshManager(MainRegionFragment instance,
            RefreshManager refreshManager) {
        instance.refreshManager = refreshManager;
    }

    public static void injectTargetStringFormatter(MainRegionFragment instance,
            TargetStringFormatter targetStringFormatter) {
        instance.targetStringFormatter = targetStringFormatter;
    }

    /**
     * Overwrites any tracker already on the fragment, so calling injectMembers again replaces
     * every field.
     */
    public static void injectTracker(MainRegionFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectWindowSizeClassHelper(MainRegionFragment instance,
            WindowSizeClassHelper windowSizeClassHelper) {
        instance.windowSizeClassHelper = windowSizeClassHelper;
    }
}
