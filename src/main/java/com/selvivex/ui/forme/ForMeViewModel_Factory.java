/*
 * Creates ForMeViewModel objects in two steps: four providers feed the constructor through
 * newInstance, and the Tracker provider's value is then set on the finished object through
 * BaseViewModel_MembersInjector. The factory holds the providers rather than their values, so each
 * dependency is looked up again for every instance.
 */
package com.selvivex.ui.forme;

import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.sections.SectionAdapter;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Builds Provider ForMeViewModel from the five providers. Every get() call constructs Provider new instance.
 */
public final class ForMeViewModel_Factory implements Provider {
  /**
   * Each provider field is read only inside get(); the constructor and create() store whatever
   * they are given without checking it.
   */
  public final Provider<SectionAdapter> adapterProvider;

  public final Provider<ShorelineApi> apiProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<RefreshManager> refreshManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public ForMeViewModel_Factory(Provider<SectionAdapter> adapterProvider, Provider<ShorelineApi> apiProvider,
      Provider<Navigator> navigatorProvider, Provider<RefreshManager> refreshManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.apiProvider = apiProvider;
    this.navigatorProvider = navigatorProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static entry point equal to calling the constructor; it keeps no cached factory, so two calls
   * give two separate factories.
   */
  public static ForMeViewModel_Factory create(Provider<SectionAdapter> adapterProvider,
      Provider<ShorelineApi> apiProvider, Provider<Navigator> navigatorProvider,
      Provider<RefreshManager> refreshManagerProvider, Provider<Tracker> trackerProvider) {
    return new ForMeViewModel_Factory(adapterProvider, apiProvider, navigatorProvider, refreshManagerProvider, trackerProvider);
  }

  /**
   * The tracker is not Provider constructor argument, so an instance built here has no tracker until
   * injectTracker is called on it.
   */
  public static ForMeViewModel newInstance(SectionAdapter adapter, ShorelineApi api,
      Navigator navigator, RefreshManager refreshManager) {
    return new ForMeViewModel(adapter, api, navigator, refreshManager);
  }

  @Override
  public ForMeViewModel get() {
    ForMeViewModel instance = newInstance(adapterProvider.get(), apiProvider.get(), navigatorProvider.get(), refreshManagerProvider.get());
    // Must come after construction because the tracker is assigned onto the existing object;
    // without this line get() would return a view model with no tracker.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
