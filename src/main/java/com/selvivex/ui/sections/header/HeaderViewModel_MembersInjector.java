package com.selvivex.ui.sections.header;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

public final class HeaderViewModel_MembersInjector implements a<HeaderViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public HeaderViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<HeaderViewModel> create(o.a.a<Tracker> trackerProvider) {
    return new HeaderViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HeaderViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
