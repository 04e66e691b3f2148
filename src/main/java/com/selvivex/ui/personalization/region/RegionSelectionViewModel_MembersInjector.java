package com.selvivex.ui.personalization.region;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import injection.DependencyProvider;

/**
 * Injects only the tracker held by the controller base. Each call fetches a new provider value.
 */
public final class RegionSelectionViewModel_MembersInjector implements MembersInjector<RegionSelectionViewModel> {
  private final DependencyProvider<Tracker> trackerProvider;

  private RegionSelectionViewModel_MembersInjector(DependencyProvider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(RegionSelectionViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<RegionSelectionViewModel> create(
      DependencyProvider<Tracker> trackerProvider) {
    return new RegionSelectionViewModel_MembersInjector(trackerProvider);
  }
}
