/*
 * Builds OnboardingTopicsViewModel instances. get() passes a region provider, an interest provider
 * and Resources to the constructor, then sets the tracker through the base view-model injector. No
 * instance is cached, so every get() returns a new view model and queries all four providers
 * again.
 */
package com.selvivex.ui.onboarding;

import android.content.res.Resources;

import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class OnboardingTopicsViewModel_Factory
    implements Provider<OnboardingTopicsViewModel> {
  /**
   * This field is a Provider of RegionProvider, and interestProvider is likewise a Provider of
   * InterestProvider; calling get() on them yields the objects the constructor takes.
   */
  public final Provider<RegionProvider> regionProvider;

  public final Provider<InterestProvider> interestProvider;

  public final Provider<Resources> resProvider;

  public final Provider<Tracker> trackerProvider;

  public OnboardingTopicsViewModel_Factory(
      Provider<RegionProvider> regionProvider,
      Provider<InterestProvider> interestProvider,
      Provider<Resources> resProvider,
      Provider<Tracker> trackerProvider) {
    this.regionProvider = regionProvider;
    this.interestProvider = interestProvider;
    this.resProvider = resProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingTopicsViewModel get() {
    // The arguments are evaluated left to right, in the constructor's parameter order.
    OnboardingTopicsViewModel instance =
        newInstance(regionProvider.get(), interestProvider.get(), resProvider.get());
    // The tracker is injected only after construction, so it is not yet set while the constructor
    // runs.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static OnboardingTopicsViewModel_Factory create(
      Provider<RegionProvider> regionProvider,
      Provider<InterestProvider> interestProvider,
      Provider<Resources> resProvider,
      Provider<Tracker> trackerProvider) {
    return new OnboardingTopicsViewModel_Factory(
        regionProvider, interestProvider, resProvider, trackerProvider);
  }

  public static OnboardingTopicsViewModel newInstance(
      RegionProvider regionProvider, InterestProvider interestProvider, Resources res) {
    return new OnboardingTopicsViewModel(regionProvider, interestProvider, res);
  }
}
