/*
 * Sets the tracker on a ChooseInterestsViewModel that was built elsewhere by passing it to the
 * base view-model injector, and reads the provider once per injectMembers call.
 */
package com.selvivex.ui.mysite.interests.choose;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseInterestsViewModel_MembersInjector implements MembersInjector<ChooseInterestsViewModel> {
  public final Provider<Tracker> trackerProvider;

  public ChooseInterestsViewModel_MembersInjector(
      Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ChooseInterestsViewModel instance) {
    // The interest provider is a constructor argument and is not handled here; only the tracker is
    // set.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<ChooseInterestsViewModel> create(Provider<Tracker> trackerProvider) {
    return new ChooseInterestsViewModel_MembersInjector(trackerProvider);
  }
}
