package com.selvivex.ui.ticker;

import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import xg.e_2;

/**
 * Every get() constructs a new TickerViewModel and queries all six providers again.
 */
public final class TickerViewModel_Factory implements e_2 {
    /**
     * Supplies the ArticleProvider that becomes the first constructor argument.
     */
    private final e_2 providerProvider;
    private final e_2 bookmarkProvider;
    private final e_2 refreshManagerProvider;
    private final e_2 regionProvider;
    private final e_2 elroNexManagerProvider;
    private final e_2 trackerProvider;

    private TickerViewModel_Factory(e_2 providerProvider,
            e_2 bookmarkProvider,
            e_2 refreshManagerProvider,
            e_2 regionProvider,
            e_2 elroNexManagerProvider,
            e_2 trackerProvider) {
        this.providerProvider = providerProvider;
        this.bookmarkProvider = bookmarkProvider;
        this.refreshManagerProvider = refreshManagerProvider;
        this.regionProvider = regionProvider;
        this.elroNexManagerProvider = elroNexManagerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public TickerViewModel get() {
        // The argument order must match TickerViewModel's constructor: article, bookmark, refresh,
        // region, ElroNex. Because all providers share e_2, a mismatch fails only at these
        // casts at runtime.
        TickerViewModel instance = newInstance((ArticleProvider) providerProvider.get(), (BookmarkProvider) bookmarkProvider.get(), (RefreshManager) refreshManagerProvider.get(), (RegionProvider) regionProvider.get(), (ElroNexManager) elroNexManagerProvider.get());
        // The tracker is injected after construction, so the TickerViewModel constructor cannot
        // use it.
        ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
        return instance;
    }

    public static TickerViewModel_Factory create(
            e_2 providerProvider,
            e_2 bookmarkProvider,
            e_2 refreshManagerProvider,
            e_2 regionProvider,
            e_2 elroNexManagerProvider,
            e_2 trackerProvider) {
        return new TickerViewModel_Factory(providerProvider, bookmarkProvider, refreshManagerProvider, regionProvider, elroNexManagerProvider, trackerProvider);
    }

    /**
     * Leaves out the tracker. A caller using this directly must set it through
     * ControllerViewModel_MembersInjector.
     */
    public static TickerViewModel newInstance(ArticleProvider provider,
            BookmarkProvider bookmarkProvider, RefreshManager refreshManager,
            RegionProvider regionProvider, ElroNexManager elroNexManager) {
        return new TickerViewModel(provider, bookmarkProvider, refreshManager, regionProvider, elroNexManager);
    }
}
