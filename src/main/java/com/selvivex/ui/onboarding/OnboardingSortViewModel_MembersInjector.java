/*
 * Injects only the tracker into an existing OnboardingSortViewModel; the adapter, interest
 * provider, navigator and Resources are left as the constructor set them.
 */
package com.selvivex.ui.onboarding;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingSortViewModel_MembersInjector
    implements MembersInjector<OnboardingSortViewModel> {
  public final Provider<Tracker> trackerProvider;

  public OnboardingSortViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingSortViewModel> create(Provider<Tracker> trackerProvider) {
    return new OnboardingSortViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingSortViewModel instance) {
    // Delegates to the base view-model injector and queries trackerProvider again on each call.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
