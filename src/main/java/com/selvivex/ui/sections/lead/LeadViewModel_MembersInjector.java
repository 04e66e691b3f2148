package com.selvivex.ui.sections.lead;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

public final class LeadViewModel_MembersInjector implements a<LeadViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public LeadViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<LeadViewModel> create(o.a.a<Tracker> trackerProvider) {
    return new LeadViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(LeadViewModel instance) {
    // Injects just the tracker; resources and navigator are supplied only through the constructor.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
