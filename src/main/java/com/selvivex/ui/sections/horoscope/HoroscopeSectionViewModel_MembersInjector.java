package com.selvivex.ui.sections.horoscope;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

public final class HoroscopeSectionViewModel_MembersInjector implements a<HoroscopeSectionViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public HoroscopeSectionViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<HoroscopeSectionViewModel> create(o.a.a<Tracker> trackerProvider) {
    return new HoroscopeSectionViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HoroscopeSectionViewModel instance) {
    // Only the tracker is set; the adapter and repo are constructor arguments and this method
    // leaves them untouched.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
