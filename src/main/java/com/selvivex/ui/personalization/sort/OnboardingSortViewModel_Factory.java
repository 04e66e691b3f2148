/*
 * Builds an OnboardingSortViewModel in two steps. The interest provider goes through the
 * constructor, and the tracker is set afterwards through the controller view-model's member
 * injector. newInstance does only the first step, so a view model made with it alone has no
 * tracker.
 */
package com.selvivex.ui.personalization.sort;

import com.selvivex.data.provider.InterestProvider;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class OnboardingSortViewModel_Factory implements Provider<OnboardingSortViewModel> {
  private final Provider<InterestProvider> interestProvider;

  private final Provider<Tracker> trackerProvider;

  private OnboardingSortViewModel_Factory(Provider<InterestProvider> interestProvider,
      Provider<Tracker> trackerProvider) {
    this.interestProvider = interestProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingSortViewModel get() {
    OnboardingSortViewModel instance = newInstance(interestProvider.get());
    // Runs after construction, so the tracker is not yet set while the constructor runs.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; values are fetched anew on every get.
   */
  public static OnboardingSortViewModel_Factory create(Provider<InterestProvider> interestProvider,
      Provider<Tracker> trackerProvider) {
    return new OnboardingSortViewModel_Factory(interestProvider, trackerProvider);
  }

  public static OnboardingSortViewModel newInstance(InterestProvider interestProvider) {
    return new OnboardingSortViewModel(interestProvider);
  }
}
