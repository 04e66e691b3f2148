/*
 * Sets the tracker on a MyAccountViewModel that already exists, handing the write to
 * BaseViewModel_MembersInjector.
 */
package com.selvivex.ui.myaccount;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class MyAccountViewModel_MembersInjector implements MembersInjector<MyAccountViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public MyAccountViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MyAccountViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new MyAccountViewModel_MembersInjector(trackerProvider);}

  @Override
  public void injectMembers(MyAccountViewModel instance) {
    // The provider is queried on every injection, so each instance gets whatever tracker the
    // provider returns at that moment.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
