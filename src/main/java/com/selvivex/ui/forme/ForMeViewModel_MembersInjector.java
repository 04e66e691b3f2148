package com.selvivex.ui.forme;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Sets only the tracker on an already built ForMeViewModel. Each call takes a fresh value from the
 * provider.
 */
public final class ForMeViewModel_MembersInjector implements a<ForMeViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public ForMeViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<ForMeViewModel> create(o.a.a<Tracker> trackerProvider) {
    return new ForMeViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ForMeViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
