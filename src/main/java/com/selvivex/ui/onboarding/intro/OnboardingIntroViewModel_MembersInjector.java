/*
 * Sets only the tracker on an existing OnboardingIntroViewModel, delegating to
 * ControllerViewModel_MembersInjector. The no-argument constructor needs nothing else injected.
 */
package com.selvivex.ui.onboarding.intro;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingIntroViewModel_MembersInjector implements MembersInjector<OnboardingIntroViewModel> {
  private final Provider<Tracker> trackerProvider;

  private OnboardingIntroViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(OnboardingIntroViewModel instance) {
    // Fetches from the provider on each injection rather than caching a value when the injector is
    // created.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<OnboardingIntroViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new OnboardingIntroViewModel_MembersInjector(trackerProvider);
  }
}
