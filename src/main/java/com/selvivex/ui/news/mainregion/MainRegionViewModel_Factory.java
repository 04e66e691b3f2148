/*
 * Builds a new MainRegionViewModel on each get call and asks every provider again each time. Five
 * dependencies go to the constructor through newInstance. The tracker is set afterwards through
 * the base view model's injector, so it is not yet set while the constructor runs.
 */
package com.selvivex.ui.news.mainregion;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MainRegionViewModel_Factory implements Provider {
  private final Provider patronApiProvider;

  private final Provider regionProvider;

  private final Provider userRepoProvider;

  private final Provider bookmarkProvider;

  private final Provider refreshManagerProvider;

  private final Provider trackerProvider;

  private MainRegionViewModel_Factory(Provider patronApiProvider,
                                     Provider regionProvider,
                                     Provider userRepoProvider,
                                     Provider bookmarkProvider,
                                     Provider refreshManagerProvider,
                                     Provider trackerProvider) {
    this.patronApiProvider = patronApiProvider;
    this.regionProvider = regionProvider;
    this.userRepoProvider = userRepoProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MainRegionViewModel get() {
    // The raw providers are cast here, so a provider that returns the wrong type fails with
    // ClassCastException before anything is built.
    MainRegionViewModel instance = newInstance((PatronApi) patronApiProvider.get(), (RegionProvider) regionProvider.get(), (UserRepo) userRepoProvider.get(), (BookmarkProvider) bookmarkProvider.get(), (RefreshManager) refreshManagerProvider.get());
    // This must follow construction because the tracker is a field, not a constructor argument.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call, unlike the key factory, which hands out one shared
   * instance.
   */
  public static MainRegionViewModel_Factory create(
      Provider patronApiProvider,
      Provider regionProvider,
      Provider userRepoProvider,
      Provider bookmarkProvider,
      Provider refreshManagerProvider,
      Provider trackerProvider) {
    return new MainRegionViewModel_Factory(patronApiProvider, regionProvider, userRepoProvider, bookmarkProvider, refreshManagerProvider, trackerProvider);
  }

  /**
   * Builds the view model but leaves its tracker unset; only get adds it.
   */
  public static MainRegionViewModel newInstance(PatronApi patronApi, RegionProvider regionProvider,
      UserRepo userRepo, BookmarkProvider bookmarkProvider, RefreshManager refreshManager) {
    return new MainRegionViewModel(patronApi, regionProvider, userRepo, bookmarkProvider, refreshManager);
  }
}
