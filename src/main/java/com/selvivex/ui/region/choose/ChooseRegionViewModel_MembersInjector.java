/*
 * Sets the tracker on a ChooseRegionViewModel that already exists. It holds a single provider and
 * leaves the write to the base view model's injector, the same step
 * ChooseRegionViewModel_Factory.get() performs.
 */
package com.selvivex.ui.region.choose;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseRegionViewModel_MembersInjector implements MembersInjector<ChooseRegionViewModel> {
  public final Provider<Tracker> trackerProvider;

  public ChooseRegionViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ChooseRegionViewModel> create(Provider<Tracker> trackerProvider) {
    return new ChooseRegionViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ChooseRegionViewModel instance) {
    // Each call fetches a tracker from the provider anew rather than reusing an earlier one.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
