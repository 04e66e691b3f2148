/*
 * Creates OnboardingIntroViewModel with its no-argument constructor, then assigns the tracker
 * field from trackerProvider on each get call.
 */
package com.selvivex.ui.onboarding.intro;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class OnboardingIntroViewModel_Factory implements Provider<OnboardingIntroViewModel> {
  private final Provider<Tracker> trackerProvider;

  private OnboardingIntroViewModel_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingIntroViewModel get() {
    OnboardingIntroViewModel instance = newInstance();
    // The tracker is assigned after construction, so the constructor cannot use it.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static OnboardingIntroViewModel_Factory create(
      Provider<Tracker> trackerProvider) {
    return new OnboardingIntroViewModel_Factory(trackerProvider);
  }

  /**
   * Constructs without the tracker, which is left for the caller to assign.
   */
  public static OnboardingIntroViewModel newInstance() {
    return new OnboardingIntroViewModel();
  }
}
