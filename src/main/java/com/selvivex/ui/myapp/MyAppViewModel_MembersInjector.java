package com.selvivex.ui.myapp;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAppViewModel_MembersInjector implements a_2<MyAppViewModel> {
  private final e_2 trackerProvider;

  private MyAppViewModel_MembersInjector(e_2 trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a_2<MyAppViewModel> create(e_2 trackerProvider) {
    return new MyAppViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MyAppViewModel instance) {
    // This is the same tracker setter that MyAppViewModel_Factory.get uses after construction.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
