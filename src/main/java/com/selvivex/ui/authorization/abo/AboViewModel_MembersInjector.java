/*
 * Sets the Tracker on an existing AboViewModel, matching the post-construction step of the
 * factory's get() without rebuilding any constructor dependencies.
 */
package com.selvivex.ui.authorization.abo;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboViewModel_MembersInjector implements MembersInjector<AboViewModel> {
  public final Provider<Tracker> trackerProvider;

  public AboViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AboViewModel> create(Provider<Tracker> trackerProvider) {
    return new AboViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(AboViewModel instance) {
    // Each call asks the provider for a Tracker, then hands it to the base view model injector.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
