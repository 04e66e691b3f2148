/*
 * Hands a tracker to an already built intro view model, fetching a fresh value from the provider
 * on each call and passing it to ControllerViewModel_MembersInjector.injectTracker.
 */
package com.selvivex.ui.onboarding.myappintro;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAppOnboardingIntroViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  private MyAppOnboardingIntroViewModel_MembersInjector(
      Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public void injectMembers(Object instance) {
    // This untyped entry is required by MembersInjector; an object of another type throws
    // ClassCastException at this cast.
    injectMembers((MyAppOnboardingIntroViewModel) instance);
  }

  public void injectMembers(MyAppOnboardingIntroViewModel instance) {
    // The tracker is the only member handled here; the factory makes the same call after
    // construction.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  public static MembersInjector create(
      Provider trackerProvider) {
    return new MyAppOnboardingIntroViewModel_MembersInjector(trackerProvider);
  }
}
