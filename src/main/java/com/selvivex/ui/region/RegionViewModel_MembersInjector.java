/*
 * Field stage of RegionViewModel setup: it writes state and tracker into a view model that already
 * exists through BaseStateViewModel_MembersInjector, the same two steps
 * RegionViewModel_Factory.get() runs after construction.
 */
package com.selvivex.ui.region;

import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class RegionViewModel_MembersInjector implements MembersInjector<RegionViewModel> {
  public final javax.inject.Provider<RegionViewModel.State> stateProvider;

  public final javax.inject.Provider<Tracker> trackerProvider;

  public RegionViewModel_MembersInjector(javax.inject.Provider<RegionViewModel.State> stateProvider,
      javax.inject.Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RegionViewModel> create(javax.inject.Provider<RegionViewModel.State> stateProvider,
      javax.inject.Provider<Tracker> trackerProvider) {
    return new RegionViewModel_MembersInjector(stateProvider, trackerProvider);
  }

  /**
   * Each call reads both providers and overwrites both fields, so running it twice replaces the
   * State object the view model was using.
   */
  @Override
  public void injectMembers(RegionViewModel instance) {
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
