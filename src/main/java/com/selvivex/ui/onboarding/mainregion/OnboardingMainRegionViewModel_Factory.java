/*
 * Builds the main-region view model for Dagger. get() takes a region provider and an interest
 * provider from the injected providers and passes them to the constructor. It then hands a tracker
 * to ControllerViewModel_MembersInjector.injectTracker before returning. Each get() call makes a
 * new instance and queries all three providers once.
 */
package com.selvivex.ui.onboarding.mainregion;

import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingMainRegionViewModel_Factory implements Provider {
  // These are raw providers, so get() casts each result; create() must be given providers of the
  // matching types, or get() throws ClassCastException.
  private final Provider regionProvider;

  private final Provider interestProvider;

  private final Provider trackerProvider;

  private OnboardingMainRegionViewModel_Factory(Provider regionProvider,
      Provider interestProvider,
      Provider trackerProvider) {
    this.regionProvider = regionProvider;
    this.interestProvider = interestProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingMainRegionViewModel get() {
    OnboardingMainRegionViewModel instance = newInstance((RegionProvider) regionProvider.get(),
        (InterestProvider) interestProvider.get());
    // This runs only after the constructor returns, so the tracker cannot reach the constructor.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static OnboardingMainRegionViewModel_Factory create(
      Provider regionProvider,
      Provider interestProvider,
      Provider trackerProvider) {
    return new OnboardingMainRegionViewModel_Factory(regionProvider, interestProvider, trackerProvider);
  }

  public static OnboardingMainRegionViewModel newInstance(RegionProvider regionProvider,
      InterestProvider interestProvider) {
    return new OnboardingMainRegionViewModel(regionProvider, interestProvider);
  }
}
