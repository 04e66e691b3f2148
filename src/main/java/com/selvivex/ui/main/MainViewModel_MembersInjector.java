/*
 * Fills the field dependencies of an existing MainViewModel, which is only the tracker, taken from
 * its provider and set through the base view model's injector.
 */
package com.selvivex.ui.main;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  public final Provider<Tracker> trackerProvider;

  public MainViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MainViewModel> create(Provider<Tracker> trackerProvider) {
    return new MainViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // The other eight dependencies reach MainViewModel through its constructor, so only the
    // tracker is set here.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
