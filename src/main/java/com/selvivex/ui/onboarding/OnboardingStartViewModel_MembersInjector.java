/*
 * Injects only the tracker into an existing OnboardingStartViewModel; its navigator comes from the
 * constructor and is left untouched.
 */
package com.selvivex.ui.onboarding;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingStartViewModel_MembersInjector
    implements MembersInjector<OnboardingStartViewModel> {
  public final Provider<Tracker> trackerProvider;

  public OnboardingStartViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingStartViewModel> create(Provider<Tracker> trackerProvider) {
    return new OnboardingStartViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingStartViewModel instance) {
    // Delegates to the base view-model injector and takes a fresh value from trackerProvider on
    // each call.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
