/*
 * Provider that builds a MyInterestsItemViewModel with its no-argument constructor and then sets
 * its tracker through the base view-model injector. Nothing is cached, so each get() makes a new
 * instance and asks trackerProvider for a tracker again.
 */
package com.selvivex.ui.mysite.interests.my.adapter;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MyInterestsItemViewModel_Factory implements Provider<MyInterestsItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public MyInterestsItemViewModel_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MyInterestsItemViewModel get() {
    MyInterestsItemViewModel instance = newInstance();
    // The tracker is set only after the constructor returns, so the constructor cannot use it.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static MyInterestsItemViewModel_Factory create(Provider<Tracker> trackerProvider) {
    return new MyInterestsItemViewModel_Factory(trackerProvider);
  }

  public static MyInterestsItemViewModel newInstance() {
    return new MyInterestsItemViewModel();
  }
}
