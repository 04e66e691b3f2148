/*
 * Sets the tracker on an AdsViewModel that already exists, the same write
 * AdsViewModel_Factory.get() makes after construction. Each injectMembers call fetches a tracker
 * from the provider anew.
 */
package com.selvivex.ui.sections.ads;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsViewModel_MembersInjector implements MembersInjector<AdsViewModel> {
  public final Provider<Tracker> trackerProvider;

  public AdsViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AdsViewModel> create(Provider<Tracker> trackerProvider) {
    return new AdsViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(AdsViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
