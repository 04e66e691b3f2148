package com.selvivex.ui.mysite;

import android.content.res.Resources;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import xg.e_2;

public final class MySiteViewModel_Factory implements e_2 {
  /**
   * It supplies the InterestProvider argument, cast at construction.
   */
  private final e_2 providerProvider;

  private final e_2 resProvider;

  private final e_2 articleProvider;

  private final e_2 regionProvider;

  private final e_2 refreshManagerProvider;

  private final e_2 weatherProvider;

  private final e_2 horoscopeRepoProvider;

  private final e_2 userRepoProvider;

  private final e_2 bookmarkProvider;

  private final e_2 trackerProvider;

  /**
   * All ten providers share the untyped e_2. Parameter order must match create() and the casts in
   * get(), because a swap compiles but throws ClassCastException at get().
   */
  private MySiteViewModel_Factory(e_2 providerProvider, e_2 resProvider,
      e_2 articleProvider, e_2 regionProvider,
      e_2 refreshManagerProvider, e_2 weatherProvider,
      e_2 horoscopeRepoProvider, e_2 userRepoProvider,
      e_2 bookmarkProvider, e_2 trackerProvider) {
    this.providerProvider = providerProvider;
    this.resProvider = resProvider;
    this.articleProvider = articleProvider;
    this.regionProvider = regionProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.weatherProvider = weatherProvider;
    this.horoscopeRepoProvider = horoscopeRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MySiteViewModel get() {
    // Every get() builds a new MySiteViewModel and calls all ten providers. Nine values go into
    // the constructor, and the tenth, the tracker, is set afterwards.
    MySiteViewModel instance = newInstance((InterestProvider) providerProvider.get(), (Resources) resProvider.get(), (ArticleProvider) articleProvider.get(), (RegionProvider) regionProvider.get(), (RefreshManager) refreshManagerProvider.get(), (WeatherProvider) weatherProvider.get(), (HoroscopeRepo) horoscopeRepoProvider.get(), (UserRepo) userRepoProvider.get(), (BookmarkProvider) bookmarkProvider.get());
    // The constructor runs before this line, so it cannot use the tracker.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static MySiteViewModel_Factory create(e_2 providerProvider,
      e_2 resProvider, e_2 articleProvider,
      e_2 regionProvider, e_2 refreshManagerProvider,
      e_2 weatherProvider, e_2 horoscopeRepoProvider,
      e_2 userRepoProvider, e_2 bookmarkProvider,
      e_2 trackerProvider) {
    return new MySiteViewModel_Factory(providerProvider, resProvider, articleProvider, regionProvider, refreshManagerProvider, weatherProvider, horoscopeRepoProvider, userRepoProvider, bookmarkProvider, trackerProvider);
  }

  /**
   * The argument order follows the MySiteViewModel constructor, with the InterestProvider first
   * and the BookmarkProvider last.
   */
  public static MySiteViewModel newInstance(InterestProvider provider, Resources res,
      ArticleProvider articleProvider, RegionProvider regionProvider,
      RefreshManager refreshManager, WeatherProvider weatherProvider,
      HoroscopeRepo horoscopeRepo, UserRepo userRepo, BookmarkProvider bookmarkProvider) {
    return new MySiteViewModel(provider, res, articleProvider, regionProvider, refreshManager, weatherProvider, horoscopeRepo, userRepo, bookmarkProvider);
  }
}
