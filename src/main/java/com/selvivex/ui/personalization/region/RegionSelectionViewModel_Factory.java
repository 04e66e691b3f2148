/*
 * Builds RegionSelectionViewModel for the dependency graph. get pulls a PrefRepo, RegionProvider
 * and InterestProvider from their providers, constructs the view model through newInstance, then
 * sets its Tracker through ControllerViewModel_MembersInjector before returning it. Instances come
 * only from create, since the constructor is private.
 */
package com.selvivex.ui.personalization.region;

import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class RegionSelectionViewModel_Factory implements Provider<RegionSelectionViewModel> {
  private final Provider<PrefRepo> prefRepoProvider;

  private final Provider<RegionProvider> regionProvider;

  private final Provider<InterestProvider> interestProvider;

  private final Provider<Tracker> trackerProvider;

  @Override
  public RegionSelectionViewModel get() {
    // Constructor arguments come first and the tracker is set only afterwards, so the tracker is
    // not yet set while the constructor runs.
    RegionSelectionViewModel instance = newInstance(prefRepoProvider.get(), regionProvider.get(), interestProvider.get());
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  private RegionSelectionViewModel_Factory(Provider<PrefRepo> prefRepoProvider,
      Provider<RegionProvider> regionProvider,
      Provider<InterestProvider> interestProvider,
      Provider<Tracker> trackerProvider) {
    this.prefRepoProvider = prefRepoProvider;
    this.regionProvider = regionProvider;
    this.interestProvider = interestProvider;
    this.trackerProvider = trackerProvider;
  }

  public static RegionSelectionViewModel_Factory create(
      Provider<PrefRepo> prefRepoProvider, Provider<RegionProvider> regionProvider,
      Provider<InterestProvider> interestProvider,
      Provider<Tracker> trackerProvider) {
    return new RegionSelectionViewModel_Factory(prefRepoProvider, regionProvider, interestProvider, trackerProvider);
  }

  /**
   * Takes plain values rather than providers, so a caller with the three dependencies can build
   * the view model directly; it leaves the tracker unset.
   */
  public static RegionSelectionViewModel newInstance(PrefRepo prefRepo,
      RegionProvider regionProvider, InterestProvider interestProvider) {
    return new RegionSelectionViewModel(prefRepo, regionProvider, interestProvider);
  }
}
