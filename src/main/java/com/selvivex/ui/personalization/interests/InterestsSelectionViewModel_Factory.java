/*
 * Builds InterestsSelectionViewModel on each get(). It constructs the view model from the interest
 * provider, region provider and PatronApi, then sets the tracker field through
 * ControllerViewModel's members injector. The tracker is therefore not yet set while the
 * constructor runs.
 */
package com.selvivex.ui.personalization.interests;

import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class InterestsSelectionViewModel_Factory implements Provider {
  private final Provider interestProvider;

  private final Provider regionProvider;

  private final Provider patronApiProvider;

  private final Provider trackerProvider;

  private InterestsSelectionViewModel_Factory(Provider interestProvider,
      Provider regionProvider, Provider patronApiProvider,
      Provider trackerProvider) {
    this.interestProvider = interestProvider;
    this.regionProvider = regionProvider;
    this.patronApiProvider = patronApiProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InterestsSelectionViewModel get() {
    // Every get() asks each provider again and returns a new view model, not a cached one.
    InterestsSelectionViewModel instance = newInstance((InterestProvider) interestProvider.get(), (RegionProvider) regionProvider.get(), (PatronApi) patronApiProvider.get());
    // Must come after construction, because the tracker is assigned to a field of the finished
    // instance.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static InterestsSelectionViewModel_Factory create(
      Provider interestProvider, Provider regionProvider,
      Provider patronApiProvider, Provider trackerProvider) {
    return new InterestsSelectionViewModel_Factory(interestProvider, regionProvider, patronApiProvider, trackerProvider);
  }

  /**
   * Builds the view model from the given values without setting the tracker; callers that need it
   * must inject it afterwards.
   */
  public static InterestsSelectionViewModel newInstance(InterestProvider interestProvider,
      RegionProvider regionProvider, PatronApi patronApi) {
    return new InterestsSelectionViewModel(interestProvider, regionProvider, patronApi);
  }
}
