/*
 * Sets the tracker on an existing OnboardingSortViewModel through the controller view-model
 * injector's static setter. This is the same step OnboardingSortViewModel_Factory.get performs
 * after construction.
 */
package com.selvivex.ui.personalization.sort;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingSortViewModel_MembersInjector implements MembersInjector<OnboardingSortViewModel> {
  private final Provider<Tracker> trackerProvider;

  private OnboardingSortViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingSortViewModel> create(Provider<Tracker> trackerProvider) {
    return new OnboardingSortViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingSortViewModel instance) {
    // Calls get() anew on every injection, so each instance receives whatever the tracker provider
    // yields at that moment.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
