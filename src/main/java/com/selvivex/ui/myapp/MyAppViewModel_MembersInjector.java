/*
 * Injects only the tracker that MyAppViewModel inherits, delegating the field write to
 * ControllerViewModel_MembersInjector.
 */
package com.selvivex.ui.myapp;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAppViewModel_MembersInjector implements MembersInjector<MyAppViewModel> {
  // Untyped Provider; the Tracker cast in injectMembers is the only type check.
  private final Provider trackerProvider;

  private MyAppViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MyAppViewModel> create(Provider trackerProvider) {
    return new MyAppViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MyAppViewModel instance) {
    // Calls get() on every injection, so each instance receives whatever the provider returns at
    // that moment.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
