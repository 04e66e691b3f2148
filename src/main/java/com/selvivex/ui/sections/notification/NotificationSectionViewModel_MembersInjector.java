/*
 * Applies only the tracker step to a NotificationSectionViewModel that was built elsewhere, such
 * as one from NotificationSectionViewModel_Factory.newInstance, which sets no tracker.
 */
package com.selvivex.ui.sections.notification;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class NotificationSectionViewModel_MembersInjector implements MembersInjector<NotificationSectionViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public NotificationSectionViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<NotificationSectionViewModel> create(
      javax.inject.Provider<Tracker> trackerProvider) {
    return new NotificationSectionViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(NotificationSectionViewModel instance) {
    // Fetches a tracker on each call and hands it to the shared base-class helper, the same call
    // the factory's get() makes.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
