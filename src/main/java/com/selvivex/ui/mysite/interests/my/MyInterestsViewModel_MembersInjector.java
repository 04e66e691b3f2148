/*
 * Sets the tracker on an existing MyInterestsViewModel by passing it to the base view-model
 * injector; the navigator, provider and adapter are constructor arguments and are not handled
 * here.
 */
package com.selvivex.ui.mysite.interests.my;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInterestsViewModel_MembersInjector implements MembersInjector<MyInterestsViewModel> {
  public final Provider<Tracker> trackerProvider;

  public MyInterestsViewModel_MembersInjector(
      Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(MyInterestsViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  /**
   * Each injector it creates keeps this tracker provider and reads it once per injectMembers call.
   */
  public static MembersInjector<MyInterestsViewModel> create(Provider<Tracker> trackerProvider) {
    return new MyInterestsViewModel_MembersInjector(trackerProvider);
  }
}
