package com.selvivex.ui.sections.subsequent;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Injects only the tracker into an existing SubsequentViewModel. The resources and navigator come
 * from its constructor and stay unchanged here.
 */
public final class SubsequentViewModel_MembersInjector implements a<SubsequentViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public SubsequentViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<SubsequentViewModel> create(o.a.a<Tracker> trackerProvider) {
    return new SubsequentViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SubsequentViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
