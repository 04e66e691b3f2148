package com.selvivex.ui.sections.ressort.title;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Injects only the tracker into an existing RessortTitleViewModel. The navigator and URL handler
 * come from its constructor and are not touched here.
 */
public final class RessortTitleViewModel_MembersInjector implements a<RessortTitleViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public RessortTitleViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<RessortTitleViewModel> create(o.a.a<Tracker> trackerProvider) {
    return new RessortTitleViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RessortTitleViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
