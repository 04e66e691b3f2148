package com.selvivex.ui.sections.placeholder;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Injects only the tracker into an existing PlaceholderViewModel. The navigator and resources come
 * from its constructor and are not touched here.
 */
public final class PlaceholderViewModel_MembersInjector implements a<PlaceholderViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public PlaceholderViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<PlaceholderViewModel> create(o.a.a<Tracker> trackerProvider) {
    return new PlaceholderViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PlaceholderViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
