/*
 * Sets the Tracker on an existing LoveItemViewModel. Each injectMembers call reads trackerProvider
 * once and forwards the value to BaseViewModel_MembersInjector.injectTracker, the same step
 * LoveItemViewModel_Factory.get runs after construction. create only wraps the provider in a new
 * injector.
 */
package com.selvivex.ui.sections.loveis;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class LoveItemViewModel_MembersInjector implements MembersInjector<LoveItemViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public LoveItemViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<LoveItemViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new LoveItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(LoveItemViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
