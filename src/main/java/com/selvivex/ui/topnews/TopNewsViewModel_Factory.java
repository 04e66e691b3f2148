/*
 * Creates TopNewsViewModel instances from seven constructor dependencies: a SectionAdapter, the
 * ShorelineApi, a Navigator, a RegionProvider, Resources, a WeatherProvider and a RefreshManager.
 * It then sets the Tracker through BaseViewModel_MembersInjector. get() resolves every provider in
 * constructor order on each call, so whether dependencies are fresh or shared follows from how
 * each provider is bound.
 */
package com.selvivex.ui.topnews;

import android.content.res.Resources;

import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.sections.SectionAdapter;
import com.selvivex.ui.tracking.Tracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopNewsViewModel_Factory implements Factory<TopNewsViewModel> {
  /**
   * Takes the general SectionAdapter type here, not the weather-specific WeatherListAdapter.
   */
  public final Provider<SectionAdapter> adapterProvider;

  public final Provider<ShorelineApi> apiProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * A Provider wrapping the RegionProvider type; get() yields the RegionProvider object itself.
   */
  public final Provider<RegionProvider> regionProvider;

  public final Provider<Resources> resProvider;

  /**
   * Likewise wraps WeatherProvider, which is unwrapped before it reaches the constructor.
   */
  public final Provider<WeatherProvider> weatherProvider;

  public final Provider<RefreshManager> refreshManagerProvider;

  /**
   * Kept apart from the constructor dependencies because it is used only after construction.
   */
  public final Provider<Tracker> trackerProvider;

  public TopNewsViewModel_Factory(Provider<SectionAdapter> adapterProvider,
      Provider<ShorelineApi> apiProvider, Provider<Navigator> navigatorProvider,
      Provider<RegionProvider> regionProvider, Provider<Resources> resProvider,
      Provider<WeatherProvider> weatherProvider, Provider<RefreshManager> refreshManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.apiProvider = apiProvider;
    this.navigatorProvider = navigatorProvider;
    this.regionProvider = regionProvider;
    this.resProvider = resProvider;
    this.weatherProvider = weatherProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TopNewsViewModel get() {
    // Resources is passed fifth, between RegionProvider and WeatherProvider, matching
    // newInstance's parameter order.
    TopNewsViewModel instance = newInstance(adapterProvider.get(), apiProvider.get(), navigatorProvider.get(), regionProvider.get(), resProvider.get(), weatherProvider.get(), refreshManagerProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static TopNewsViewModel_Factory create(Provider<SectionAdapter> adapterProvider,
      Provider<ShorelineApi> apiProvider, Provider<Navigator> navigatorProvider,
      Provider<RegionProvider> regionProvider, Provider<Resources> resProvider,
      Provider<WeatherProvider> weatherProvider, Provider<RefreshManager> refreshManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new TopNewsViewModel_Factory(adapterProvider, apiProvider, navigatorProvider, regionProvider, resProvider, weatherProvider, refreshManagerProvider, trackerProvider);
  }

  /**
   * Constructs without the tracker, for callers that supply the seven dependencies directly and
   * inject the tracker themselves.
   */
  public static TopNewsViewModel newInstance(SectionAdapter adapter, ShorelineApi api,
      Navigator navigator, RegionProvider regionProvider, Resources res,
      WeatherProvider weatherProvider, RefreshManager refreshManager) {
    return new TopNewsViewModel(adapter, api, navigator, regionProvider, res, weatherProvider, refreshManager);
  }
}
