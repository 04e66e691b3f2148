/*
 * Sets the tracker on a MyInterestsItemViewModel that already exists, by delegating to the base
 * view-model injector. The tracker is the only field this injector fills.
 */
package com.selvivex.ui.mysite.interests.my.adapter;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInterestsItemViewModel_MembersInjector
    implements MembersInjector<MyInterestsItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public MyInterestsItemViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MyInterestsItemViewModel> create(Provider<Tracker> trackerProvider) {
    return new MyInterestsItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MyInterestsItemViewModel instance) {
    // A tracker is taken from the provider on every call, so whether repeated injections share one
    // tracker depends on how the provider is scoped.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
