package com.selvivex.ui.mysite;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MySiteViewModel_MembersInjector implements a_2<MySiteViewModel> {
  private final e_2 trackerProvider;

  private MySiteViewModel_MembersInjector(e_2 trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a_2<MySiteViewModel> create(e_2 trackerProvider) {
    return new MySiteViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MySiteViewModel instance) {
    // This sets only the tracker. The nine constructor dependencies come from
    // MySiteViewModel_Factory.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
