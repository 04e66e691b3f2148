package com.selvivex.ui.help;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Sets only the tracker on an already built HelpViewModel. Each call takes a fresh value from the
 * provider.
 */
public final class HelpViewModel_MembersInjector implements a<HelpViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public HelpViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<HelpViewModel> create(o.a.a<Tracker> trackerProvider) {
    return new HelpViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HelpViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
