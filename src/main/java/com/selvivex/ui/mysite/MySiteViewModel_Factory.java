/*
 * Builds a new MySiteViewModel on each get() from ten stored providers. Nine values go to the
 * constructor through newInstance, in the order its parameters declare. The tenth, a Tracker, is
 * set afterwards through ControllerViewModel_MembersInjector, the same way
 * MySiteViewModel_MembersInjector sets it. create() is the public way to obtain a factory, since
 * the constructor is private.
 */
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

import javax.inject.Provider;

public final class MySiteViewModel_Factory implements Provider {
  /**
   * Supplies the InterestProvider that becomes the constructor's first argument, named provider
   * there.
   */
  private final Provider providerProvider;

  /**
   * Supplies the Android Resources passed second.
   */
  private final Provider resProvider;

  private final Provider articleProvider;

  private final Provider regionProvider;

  private final Provider refreshManagerProvider;

  private final Provider weatherProvider;

  private final Provider horoscopeRepoProvider;

  private final Provider userRepoProvider;

  private final Provider bookmarkProvider;

  /**
   * Only provider not passed to the constructor; its value is written after construction.
   */
  private final Provider trackerProvider;

  /**
   * All ten providers share the untyped Provider. Parameter order must match create() and the casts in
   * get(), because a swap compiles but throws ClassCastException at get().
   */
  private MySiteViewModel_Factory(Provider providerProvider, Provider resProvider,
      Provider articleProvider, Provider regionProvider,
      Provider refreshManagerProvider, Provider weatherProvider,
      Provider horoscopeRepoProvider, Provider userRepoProvider,
      Provider bookmarkProvider, Provider trackerProvider) {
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
    // Each get() call asks all nine providers again, in parameter order, so whether values are
    // shared or new depends on the providers, not on this factory.
    MySiteViewModel instance = newInstance((InterestProvider) providerProvider.get(), (Resources) resProvider.get(), (ArticleProvider) articleProvider.get(), (RegionProvider) regionProvider.get(), (RefreshManager) refreshManagerProvider.get(), (WeatherProvider) weatherProvider.get(), (HoroscopeRepo) horoscopeRepoProvider.get(), (UserRepo) userRepoProvider.get(), (BookmarkProvider) bookmarkProvider.get());
    // The tracker arrives after the constructor returns, so the constructor body cannot rely on
    // it.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  /**
   * Takes the ten providers in the same order as the private constructor and returns a new factory
   * each time.
   */
  public static MySiteViewModel_Factory create(Provider providerProvider,
      Provider resProvider, Provider articleProvider,
      Provider regionProvider, Provider refreshManagerProvider,
      Provider weatherProvider, Provider horoscopeRepoProvider,
      Provider userRepoProvider, Provider bookmarkProvider,
      Provider trackerProvider) {
    return new MySiteViewModel_Factory(providerProvider, resProvider, articleProvider, regionProvider, refreshManagerProvider, weatherProvider, horoscopeRepoProvider, userRepoProvider, bookmarkProvider, trackerProvider);
  }

  /**
   * Builds without the tracker; callers using it directly must inject the tracker themselves or it
   * stays unset.
   */
  public static MySiteViewModel newInstance(InterestProvider provider, Resources res,
      ArticleProvider articleProvider, RegionProvider regionProvider,
      RefreshManager refreshManager, WeatherProvider weatherProvider,
      HoroscopeRepo horoscopeRepo, UserRepo userRepo, BookmarkProvider bookmarkProvider) {
    return new MySiteViewModel(provider, res, articleProvider, regionProvider, refreshManager, weatherProvider, horoscopeRepo, userRepo, bookmarkProvider);
  }
}
