/*
 * Provider that builds a new TopNewsViewModel on each get call. Five dependencies go to the
 * constructor, and the tracker is set afterwards through ControllerViewModel's member injector.
 */
package com.selvivex.ui.news.topnews;

import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopNewsViewModel_Factory implements Provider<TopNewsViewModel> {
  private final Provider patronApiProvider;

  private final Provider regionProvider;

  private final Provider bookmarkProviderProvider;

  private final Provider refreshManagerProvider;

  private final Provider elroNexProvider;

  private final Provider trackerProvider;

  private TopNewsViewModel_Factory(Provider patronApiProvider,
      Provider regionProvider, Provider bookmarkProviderProvider,
      Provider refreshManagerProvider, Provider elroNexProvider,
      Provider trackerProvider) {
    this.patronApiProvider = patronApiProvider;
    this.regionProvider = regionProvider;
    this.bookmarkProviderProvider = bookmarkProviderProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.elroNexProvider = elroNexProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TopNewsViewModel get() {
    // The providers are read in argument order and cast from raw types. The constructor never
    // receives the tracker, so the tracker is not yet injected while the constructor runs, and
    // code there must not rely on it.
    TopNewsViewModel instance = newInstance((PatronApi) patronApiProvider.get(), (RegionProvider) regionProvider.get(), (BookmarkProvider) bookmarkProviderProvider.get(), (RefreshManager) refreshManagerProvider.get(), (ElroNexManager) elroNexProvider.get());
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  // Stores the six providers without calling them; nothing is built until get.
  public static TopNewsViewModel_Factory create(Provider patronApiProvider,
      Provider regionProvider, Provider bookmarkProviderProvider,
      Provider refreshManagerProvider, Provider elroNexProvider,
      Provider trackerProvider) {
    return new TopNewsViewModel_Factory(patronApiProvider, regionProvider, bookmarkProviderProvider, refreshManagerProvider, elroNexProvider, trackerProvider);
  }

  // Constructs the view model without the tracker step, so a caller using this directly must set
  // the tracker itself if the view model needs it.
  public static TopNewsViewModel newInstance(PatronApi patronApi, RegionProvider regionProvider,
      BookmarkProvider bookmarkProvider, RefreshManager refreshManager,
      ElroNexManager elroNexManager) {
    return new TopNewsViewModel(patronApi, regionProvider, bookmarkProvider, refreshManager, elroNexManager);
  }
}
