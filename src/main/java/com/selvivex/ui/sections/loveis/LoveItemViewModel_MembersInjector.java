package com.selvivex.ui.sections.loveis;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

public final class LoveItemViewModel_MembersInjector implements a<LoveItemViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public LoveItemViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<LoveItemViewModel> create(o.a.a<Tracker> trackerProvider) {
    return new LoveItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(LoveItemViewModel instance) {
    // Sets only the tracker on an existing instance; resources and navigator come only from the
    // constructor.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
