/*
 * Builds OnboardingStartViewModel instances from a navigator provider, then sets the tracker
 * through the base view-model injector. It keeps only the two providers, so each get() makes a new
 * view model and queries both providers again.
 */
package com.selvivex.ui.onboarding;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class OnboardingStartViewModel_Factory implements Provider<OnboardingStartViewModel> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Tracker> trackerProvider;

  public OnboardingStartViewModel_Factory(
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingStartViewModel get() {
    OnboardingStartViewModel instance = newInstance(navigatorProvider.get());
    // This happens after construction because the tracker is not a constructor parameter, so the
    // constructor runs without a tracker.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static OnboardingStartViewModel_Factory create(
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    return new OnboardingStartViewModel_Factory(navigatorProvider, trackerProvider);
  }

  public static OnboardingStartViewModel newInstance(Navigator navigator) {
    return new OnboardingStartViewModel(navigator);
  }
}
