package com.selvivex.ui.sections.horoscope;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

public final class HoroscopeItemViewModel_MembersInjector implements a<HoroscopeItemViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public HoroscopeItemViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<HoroscopeItemViewModel> create(o.a.a<Tracker> trackerProvider) {
    return new HoroscopeItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HoroscopeItemViewModel instance) {
    // Only the tracker is injected here; resources, navigator, repo and context stay as the
    // constructor set them.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
