/*
 * Builds the intro view model for Dagger: get() constructs it with no arguments, then passes a
 * tracker from the provider to ControllerViewModel_MembersInjector.injectTracker. Each call
 * returns a new instance.
 */
package com.selvivex.ui.onboarding.myappintro;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAppOnboardingIntroViewModel_Factory implements Provider {
  private final Provider trackerProvider;

  private MyAppOnboardingIntroViewModel_Factory(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MyAppOnboardingIntroViewModel get() {
    MyAppOnboardingIntroViewModel instance = newInstance();
    // This runs only after the constructor returns, so the tracker is not available inside the
    // constructor.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static MyAppOnboardingIntroViewModel_Factory create(
      Provider trackerProvider) {
    return new MyAppOnboardingIntroViewModel_Factory(trackerProvider);
  }

  public static MyAppOnboardingIntroViewModel newInstance() {
    return new MyAppOnboardingIntroViewModel();
  }
}
