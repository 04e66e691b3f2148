/*
 * Injects only the tracker into an existing OnboardingTopicsViewModel; the region provider,
 * interest provider and Resources set by the constructor are left alone.
 */
package com.selvivex.ui.onboarding;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingTopicsViewModel_MembersInjector
    implements MembersInjector<OnboardingTopicsViewModel> {
  public final Provider<Tracker> trackerProvider;

  public OnboardingTopicsViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingTopicsViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new OnboardingTopicsViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingTopicsViewModel instance) {
    // Delegates to the base view-model injector and queries trackerProvider again on each call.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
