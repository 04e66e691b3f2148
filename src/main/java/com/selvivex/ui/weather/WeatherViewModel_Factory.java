/*
 * Builds WeatherViewModel instances from seven providers. Six values go to the constructor in the
 * order adapter, weather provider, navigator, resources, region provider and refresh manager, and
 * the tracker is set afterwards through BaseViewModel_MembersInjector. create wraps the providers
 * into a factory, get() runs the full build on each call, and newInstance performs only the
 * constructor step.
 */
package com.selvivex.ui.weather;

import android.content.res.Resources;

import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.sections.SectionAdapter;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class WeatherViewModel_Factory implements Provider<WeatherViewModel> {
  public final Provider<SectionAdapter> adapterProvider;

  public final Provider<WeatherProvider> weatherProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Resources> resProvider;

  public final Provider<RegionProvider> regionProvider;

  public final Provider<RefreshManager> refreshManagerProvider;

  /**
   * Tracker is the only provider not passed to the constructor; it feeds member injection in
   * get().
   */
  public final Provider<Tracker> trackerProvider;

  public WeatherViewModel_Factory(Provider<SectionAdapter> adapterProvider,
      Provider<WeatherProvider> weatherProvider, Provider<Navigator> navigatorProvider,
      Provider<Resources> resProvider, Provider<RegionProvider> regionProvider,
      Provider<RefreshManager> refreshManagerProvider, Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.weatherProvider = weatherProvider;
    this.navigatorProvider = navigatorProvider;
    this.resProvider = resProvider;
    this.regionProvider = regionProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WeatherViewModel get() {
    // Each provider is asked once per call. The tracker is not available while the constructor
    // runs, because it is only injected on the next line.
    WeatherViewModel instance = newInstance(adapterProvider.get(), weatherProvider.get(), navigatorProvider.get(), resProvider.get(), regionProvider.get(), refreshManagerProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static WeatherViewModel_Factory create(Provider<SectionAdapter> adapterProvider,
      Provider<WeatherProvider> weatherProvider, Provider<Navigator> navigatorProvider,
      Provider<Resources> resProvider, Provider<RegionProvider> regionProvider,
      Provider<RefreshManager> refreshManagerProvider, Provider<Tracker> trackerProvider) {
    return new WeatherViewModel_Factory(adapterProvider, weatherProvider, navigatorProvider, resProvider, regionProvider, refreshManagerProvider, trackerProvider);
  }

  /**
   * Leaves the tracker unset, so a direct caller should pair it with
   * WeatherViewModel_MembersInjector.
   */
  public static WeatherViewModel newInstance(SectionAdapter adapter,
      WeatherProvider weatherProvider, Navigator navigator, Resources res,
      RegionProvider regionProvider, RefreshManager refreshManager) {
    return new WeatherViewModel(adapter, weatherProvider, navigator, res, regionProvider, refreshManager);
  }
}
