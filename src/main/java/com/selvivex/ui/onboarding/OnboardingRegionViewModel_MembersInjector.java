/*
 * Injects only the tracker into an existing OnboardingRegionViewModel; the dependencies passed to
 * the constructor by the factory are left untouched.
 */
package com.selvivex.ui.onboarding;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingRegionViewModel_MembersInjector
    implements MembersInjector<OnboardingRegionViewModel> {
  public final Provider<Tracker> trackerProvider;

  public OnboardingRegionViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingRegionViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new OnboardingRegionViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingRegionViewModel instance) {
    // Delegates to the base view-model injector and takes a fresh value from trackerProvider on
    // each call.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
