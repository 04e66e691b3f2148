/*
 * Builds OnboardingViewModel by passing a region provider, an interest provider and the preference
 * repository to its constructor, then assigning the tracker field through
 * ControllerViewModel_MembersInjector. Each get call asks every provider anew, so each view model
 * receives whatever instance each binding currently yields.
 */
package com.selvivex.ui.onboarding;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Provider<OnboardingViewModel> {
  private final Provider<RegionProvider> regionProvider;

  private final Provider<InterestProvider> interestProvider;

  private final Provider<PrefDataRepo> prefDataRepoProvider;

  private final Provider<Tracker> trackerProvider;

  private OnboardingViewModel_Factory(Provider<RegionProvider> regionProvider,
      Provider<InterestProvider> interestProvider,
      Provider<PrefDataRepo> prefDataRepoProvider,
      Provider<Tracker> trackerProvider) {
    this.regionProvider = regionProvider;
    this.interestProvider = interestProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Constructor arguments come first. The tracker is a field, so it can be assigned only once
    // the object exists.
    OnboardingViewModel instance = newInstance(regionProvider.get(), interestProvider.get(), prefDataRepoProvider.get());
    // Field injection happens after construction, so the OnboardingViewModel constructor cannot
    // use the tracker.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static OnboardingViewModel_Factory create(
      Provider<RegionProvider> regionProvider,
      Provider<InterestProvider> interestProvider,
      Provider<PrefDataRepo> prefDataRepoProvider,
      Provider<Tracker> trackerProvider) {
    return new OnboardingViewModel_Factory(regionProvider, interestProvider, prefDataRepoProvider, trackerProvider);
  }

  /**
   * Calls the constructor without setting the tracker, which is left for the caller to assign.
   */
  public static OnboardingViewModel newInstance(RegionProvider regionProvider,
      InterestProvider interestProvider, PrefDataRepo prefDataRepo) {
    return new OnboardingViewModel(regionProvider, interestProvider, prefDataRepo);
  }
}
