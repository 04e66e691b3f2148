/*
 * Injects only the Tracker into an existing TopNewsViewModel through
 * BaseViewModel_MembersInjector, the same member step TopNewsViewModel_Factory.get() performs; the
 * seven constructor dependencies must already be in place.
 */
package com.selvivex.ui.topnews;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopNewsViewModel_MembersInjector implements MembersInjector<TopNewsViewModel> {
  public final Provider<Tracker> trackerProvider;

  public TopNewsViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(TopNewsViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<TopNewsViewModel> create(Provider<Tracker> trackerProvider) {
    return new TopNewsViewModel_MembersInjector(trackerProvider);
  }
}
