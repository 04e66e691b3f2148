/*
 * Injects the members of an existing NewsViewModel; the only step is setting the tracker through
 * ControllerViewModel_MembersInjector, the same step NewsViewModel_Factory.get() runs after
 * construction.
 */
package com.selvivex.ui.news;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewsViewModel_MembersInjector implements MembersInjector<NewsViewModel> {
  private final Provider<Tracker> trackerProvider;

  private NewsViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<NewsViewModel> create(Provider<Tracker> trackerProvider) {
    return new NewsViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(NewsViewModel instance) {
    // A tracker is fetched on each call, so repeated injection may store different instances if
    // the provider is unscoped.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
