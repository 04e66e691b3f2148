/*
 * Builds OnboardingRegionViewModel instances on demand. get() takes a preference repo, region and
 * interest providers, a push channel manager and Resources from their providers and passes them to
 * the constructor through newInstance. It then sets the tracker through the base view-model
 * injector. Nothing is cached, so each call returns a new view model.
 */
package com.selvivex.ui.onboarding;

import android.content.res.Resources;

import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class OnboardingRegionViewModel_Factory implements Provider<OnboardingRegionViewModel> {
  public final Provider<PrefRepo> prefRepoProvider;

  /**
   * This is a Provider of RegionProvider, as interestProvider below is a Provider of
   * InterestProvider; calling get() on it yields the RegionProvider that the constructor takes.
   */
  public final Provider<RegionProvider> regionProvider;

  public final Provider<InterestProvider> interestProvider;

  public final Provider<PushChannelManager> pushChannelManagerProvider;

  public final Provider<Resources> resProvider;

  public final Provider<Tracker> trackerProvider;

  public OnboardingRegionViewModel_Factory(
      Provider<PrefRepo> prefRepoProvider,
      Provider<RegionProvider> regionProvider,
      Provider<InterestProvider> interestProvider,
      Provider<PushChannelManager> pushChannelManagerProvider,
      Provider<Resources> resProvider,
      Provider<Tracker> trackerProvider) {
    this.prefRepoProvider = prefRepoProvider;
    this.regionProvider = regionProvider;
    this.interestProvider = interestProvider;
    this.pushChannelManagerProvider = pushChannelManagerProvider;
    this.resProvider = resProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingRegionViewModel get() {
    // Java evaluates the arguments left to right, so the five dependencies are fetched in
    // constructor-parameter order, before the tracker.
    OnboardingRegionViewModel instance =
        newInstance(
            prefRepoProvider.get(),
            regionProvider.get(),
            interestProvider.get(),
            pushChannelManagerProvider.get(),
            resProvider.get());
    // The tracker is not a constructor argument, so it is injected only after construction and is
    // unset while the constructor runs.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static OnboardingRegionViewModel_Factory create(
      Provider<PrefRepo> prefRepoProvider,
      Provider<RegionProvider> regionProvider,
      Provider<InterestProvider> interestProvider,
      Provider<PushChannelManager> pushChannelManagerProvider,
      Provider<Resources> resProvider,
      Provider<Tracker> trackerProvider) {
    return new OnboardingRegionViewModel_Factory(
        prefRepoProvider,
        regionProvider,
        interestProvider,
        pushChannelManagerProvider,
        resProvider,
        trackerProvider);
  }

  /**
   * Builds the view model without a tracker; a caller that uses this directly must set the tracker
   * itself.
   */
  public static OnboardingRegionViewModel newInstance(
      PrefRepo prefRepo,
      RegionProvider regionProvider,
      InterestProvider interestProvider,
      PushChannelManager pushChannelManager,
      Resources res) {
    return new OnboardingRegionViewModel(
        prefRepo, regionProvider, interestProvider, pushChannelManager, res);
  }
}
