/*
 * Builds RegionViewModel by passing five dependencies (repository, section adapter, ShorelineApi
 * client, Android Resources and refresh manager) to the constructor, then setting state and
 * tracker through BaseStateViewModel_MembersInjector. The seven providers are stored at
 * construction and read only inside get(), so nothing is resolved until a view model is requested.
 * create() and the constructor take the same arguments in the same order.
 */
package com.selvivex.ui.region;

import android.content.res.Resources;

import com.selvivex.data.local.RegionRepo;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.sections.SectionAdapter;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class RegionViewModel_Factory implements Provider<RegionViewModel> {
  public final Provider<RegionRepo> regionRepoProvider;

  public final Provider<SectionAdapter> adapterProvider;

  public final Provider<ShorelineApi> apiProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<RefreshManager> refreshManagerProvider;

  /**
   * The State is set after construction, so the constructor runs without it.
   */
  public final Provider<RegionViewModel.State> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public RegionViewModel_Factory(Provider<RegionRepo> regionRepoProvider,
      Provider<SectionAdapter> adapterProvider, Provider<ShorelineApi> apiProvider,
      Provider<Resources> resourcesProvider, Provider<RefreshManager> refreshManagerProvider,
      Provider<RegionViewModel.State> stateProvider, Provider<Tracker> trackerProvider) {
    this.regionRepoProvider = regionRepoProvider;
    this.adapterProvider = adapterProvider;
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RegionViewModel get() {
    // Sources are read in constructor argument order. Every get() reads each source again, so each
    // call builds Provider new view model.
    RegionViewModel instance = newInstance(regionRepoProvider.get(), adapterProvider.get(), apiProvider.get(), resourcesProvider.get(), refreshManagerProvider.get());
    // Field injection follows construction, state before tracker; if either provider throws, the
    // partly built instance is never returned.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static RegionViewModel_Factory create(Provider<RegionRepo> regionRepoProvider,
      Provider<SectionAdapter> adapterProvider, Provider<ShorelineApi> apiProvider,
      Provider<Resources> resourcesProvider, Provider<RefreshManager> refreshManagerProvider,
      Provider<RegionViewModel.State> stateProvider, Provider<Tracker> trackerProvider) {
    return new RegionViewModel_Factory(regionRepoProvider, adapterProvider, apiProvider, resourcesProvider, refreshManagerProvider, stateProvider, trackerProvider);
  }

  /**
   * Constructor stage only: the result has no state or tracker until something injects them, for
   * example RegionViewModel_MembersInjector.
   */
  public static RegionViewModel newInstance(RegionRepo regionRepo, SectionAdapter adapter,
      ShorelineApi api, Resources resources, RefreshManager refreshManager) {
    return new RegionViewModel(regionRepo, adapter, api, resources, refreshManager);
  }
}
