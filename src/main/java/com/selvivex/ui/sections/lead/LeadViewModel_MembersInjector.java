/*
 * Sets the Tracker on an existing LeadViewModel. injectMembers reads trackerProvider once per call
 * and hands the value to BaseViewModel_MembersInjector.injectTracker, the same step
 * LeadViewModel_Factory.get takes after construction. create wraps the provider in a new injector.
 */
package com.selvivex.ui.sections.lead;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class LeadViewModel_MembersInjector implements MembersInjector<LeadViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public LeadViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<LeadViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new LeadViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(LeadViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
