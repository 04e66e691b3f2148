/*
 * Builds TickerViewModel instances for Dagger. get takes five dependencies from the stored
 * providers, constructs the view model through newInstance, and then sets its tracker through
 * ControllerViewModel_MembersInjector. Every get call returns a new view model and queries each
 * provider again.
 */
package com.selvivex.ui.ticker;

import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class TickerViewModel_Factory implements Provider {
    /**
     * Supplies the ArticleProvider passed first to the TickerViewModel constructor.
     */
    private final Provider providerProvider;
    private final Provider bookmarkProvider;
    private final Provider refreshManagerProvider;
    private final Provider regionProvider;
    private final Provider elroNexManagerProvider;
    private final Provider trackerProvider;

    /**
     * Private, so create is the only way to obtain a factory.
     */
    private TickerViewModel_Factory(Provider providerProvider,
            Provider bookmarkProvider,
            Provider refreshManagerProvider,
            Provider regionProvider,
            Provider elroNexManagerProvider,
            Provider trackerProvider) {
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
        // region, ElroNex. Because all providers share Provider, a mismatch fails only at these
        // casts at runtime.
        TickerViewModel instance = newInstance((ArticleProvider) providerProvider.get(), (BookmarkProvider) bookmarkProvider.get(), (RefreshManager) refreshManagerProvider.get(), (RegionProvider) regionProvider.get(), (ElroNexManager) elroNexManagerProvider.get());
        // The tracker is set after the constructor returns, so TickerViewModel's constructor
        // cannot use it.
        ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
        return instance;
    }

    public static TickerViewModel_Factory create(
            Provider providerProvider,
            Provider bookmarkProvider,
            Provider refreshManagerProvider,
            Provider regionProvider,
            Provider elroNexManagerProvider,
            Provider trackerProvider) {
        return new TickerViewModel_Factory(providerProvider, bookmarkProvider, refreshManagerProvider, regionProvider, elroNexManagerProvider, trackerProvider);
    }

    public static TickerViewModel newInstance(ArticleProvider provider,
            BookmarkProvider bookmarkProvider, RefreshManager refreshManager,
            RegionProvider regionProvider, ElroNexManager elroNexManager) {
        // newInstance is static, so a caller holding ready-made dependencies can build a view
        // model without providers; the tracker is not set on that path.
        return new TickerViewModel(provider, bookmarkProvider, refreshManager, regionProvider, elroNexManager);
    }
}
