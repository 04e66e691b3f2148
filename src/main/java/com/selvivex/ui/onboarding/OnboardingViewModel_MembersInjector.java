/*
 * Sets only the tracker on an existing OnboardingViewModel by delegating to
 * ControllerViewModel_MembersInjector. Constructor arguments are supplied separately by
 * OnboardingViewModel_Factory.
 */
package com.selvivex.ui.onboarding;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingViewModel_MembersInjector implements MembersInjector<OnboardingViewModel> {
  private final Provider<Tracker> trackerProvider;

  private OnboardingViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(OnboardingViewModel instance) {
    // Calls the provider on every injection rather than once at creation.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<OnboardingViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new OnboardingViewModel_MembersInjector(trackerProvider);
  }
}
