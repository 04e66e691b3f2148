/*
 * Builds a ChooseInterestsViewModel in two steps. The interest provider goes into the constructor,
 * then the tracker is set on the finished object through the base view-model injector. create only
 * stores the two providers, and get resolves them again on each call and returns a new view model.
 */
package com.selvivex.ui.mysite.interests.choose;

import com.selvivex.data.provider.InterestProvider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class ChooseInterestsViewModel_Factory implements Provider<ChooseInterestsViewModel> {
  public final Provider<InterestProvider> providerProvider;

  public final Provider<Tracker> trackerProvider;

  public ChooseInterestsViewModel_Factory(
      Provider<InterestProvider> providerProvider,
      Provider<Tracker> trackerProvider) {
    this.providerProvider = providerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChooseInterestsViewModel get() {
    ChooseInterestsViewModel instance = newInstance(providerProvider.get());
    // Because the tracker arrives after the constructor returns, the constructor cannot use it;
    // only code that runs later sees it set.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static ChooseInterestsViewModel_Factory create(
      Provider<InterestProvider> providerProvider,
      Provider<Tracker> trackerProvider) {
    return new ChooseInterestsViewModel_Factory(providerProvider, trackerProvider);
  }

  public static ChooseInterestsViewModel newInstance(InterestProvider provider) {
    return new ChooseInterestsViewModel(provider);
  }
}
