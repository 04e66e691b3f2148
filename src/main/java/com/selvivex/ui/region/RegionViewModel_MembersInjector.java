package com.selvivex.ui.region;

import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Sets state and tracker on an existing RegionViewModel; these are the same two steps
 * RegionViewModel_Factory performs after construction.
 */
public final class RegionViewModel_MembersInjector implements a<RegionViewModel> {
  public final o.a.a<RegionViewModel.State> stateProvider;

  public final o.a.a<Tracker> trackerProvider;

  public RegionViewModel_MembersInjector(o.a.a<RegionViewModel.State> stateProvider,
      o.a.a<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static a<RegionViewModel> create(o.a.a<RegionViewModel.State> stateProvider,
      o.a.a<Tracker> trackerProvider) {
    return new RegionViewModel_MembersInjector(stateProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RegionViewModel instance) {
    // Each call reads both sources again and overwrites earlier values.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
