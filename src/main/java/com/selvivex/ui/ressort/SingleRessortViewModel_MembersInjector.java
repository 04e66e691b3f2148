/*
 * Sets the tracker on an existing SingleRessortViewModel through the controller view-model
 * injector's static setter, as SingleRessortViewModel_Factory.get does after construction.
 */
package com.selvivex.ui.ressort;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleRessortViewModel_MembersInjector implements MembersInjector<SingleRessortViewModel> {
  private final Provider<Tracker> trackerProvider;

  private SingleRessortViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SingleRessortViewModel> create(Provider<Tracker> trackerProvider) {
    return new SingleRessortViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SingleRessortViewModel instance) {
    // Calls get() on every injection, so each view model gets whatever the tracker provider yields
    // at that moment.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
