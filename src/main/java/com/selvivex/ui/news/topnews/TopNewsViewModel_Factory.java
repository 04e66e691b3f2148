package com.selvivex.ui.news.topnews;

import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import providers.DependencyProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopNewsViewModel_Factory implements DependencyProvider<TopNewsViewModel> {
  private final DependencyProvider patronApiProvider;

  private final DependencyProvider regionProvider;

  private final DependencyProvider bookmarkProviderProvider;

  private final DependencyProvider refreshManagerProvider;

  private final DependencyProvider elroNexProvider;

  private final DependencyProvider trackerProvider;

  // The providers are raw and interchangeable to the compiler. A wrong order only shows up as a
  // ClassCastException in get().
  private TopNewsViewModel_Factory(DependencyProvider patronApiProvider,
      DependencyProvider regionProvider, DependencyProvider bookmarkProviderProvider,
      DependencyProvider refreshManagerProvider, DependencyProvider elroNexProvider,
      DependencyProvider trackerProvider) {
    this.patronApiProvider = patronApiProvider;
    this.regionProvider = regionProvider;
    this.bookmarkProviderProvider = bookmarkProviderProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.elroNexProvider = elroNexProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TopNewsViewModel get() {
    TopNewsViewModel instance = newInstance((PatronApi) patronApiProvider.get(), (RegionProvider) regionProvider.get(), (BookmarkProvider) bookmarkProviderProvider.get(), (RefreshManager) refreshManagerProvider.get(), (ElroNexManager) elroNexProvider.get());
    // Uses the same setter as TopNewsViewModel_MembersInjector, so both paths assign the tracker
    // the same way.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static TopNewsViewModel_Factory create(DependencyProvider patronApiProvider,
      DependencyProvider regionProvider, DependencyProvider bookmarkProviderProvider,
      DependencyProvider refreshManagerProvider, DependencyProvider elroNexProvider,
      DependencyProvider trackerProvider) {
    return new TopNewsViewModel_Factory(patronApiProvider, regionProvider, bookmarkProviderProvider, refreshManagerProvider, elroNexProvider, trackerProvider);
  }

  // Supplies only the constructor arguments. Callers that use this directly must set the tracker
  // themselves.
  public static TopNewsViewModel newInstance(PatronApi patronApi, RegionProvider regionProvider,
      BookmarkProvider bookmarkProvider, RefreshManager refreshManager,
      ElroNexManager elroNexManager) {
    return new TopNewsViewModel(patronApi, regionProvider, bookmarkProvider, refreshManager, elroNexManager);
  }
}
