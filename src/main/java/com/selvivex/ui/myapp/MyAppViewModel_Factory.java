package com.selvivex.ui.myapp;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import xg.e_2;

public final class MyAppViewModel_Factory implements e_2 {
  private final e_2 trackerProvider;

  private MyAppViewModel_Factory(e_2 trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MyAppViewModel get() {
    // The tracker is set only after the constructor returns, so MyAppViewModel's constructor
    // cannot use it.
    MyAppViewModel instance = newInstance();
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static MyAppViewModel_Factory create(e_2 trackerProvider) {
    return new MyAppViewModel_Factory(trackerProvider);
  }

  public static MyAppViewModel newInstance() {
    return new MyAppViewModel();
  }
}
