/*
 * Builds a new MyAppViewModel on each get() with the no-argument constructor, then sets its
 * inherited tracker through ControllerViewModel_MembersInjector.
 */
package com.selvivex.ui.myapp;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MyAppViewModel_Factory implements Provider {
  private final Provider trackerProvider;

  private MyAppViewModel_Factory(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MyAppViewModel get() {
    MyAppViewModel instance = newInstance();
    // Runs after construction, so the tracker is still unset inside MyAppViewModel's constructor.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static MyAppViewModel_Factory create(Provider trackerProvider) {
    return new MyAppViewModel_Factory(trackerProvider);
  }

  /**
   * Leaves the tracker unset.
   */
  public static MyAppViewModel newInstance() {
    return new MyAppViewModel();
  }
}
