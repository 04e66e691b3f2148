package com.selvivex.ui.sections.notification;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Sets only the tracker on an instance that already exists. The navigator given to its constructor
 * is left as it is.
 */
public final class NotificationSectionViewModel_MembersInjector implements a<NotificationSectionViewModel> {
  public final o.a.a<Tracker> trackerProvider;

  public NotificationSectionViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a<NotificationSectionViewModel> create(
      o.a.a<Tracker> trackerProvider) {
    return new NotificationSectionViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(NotificationSectionViewModel instance) {
    // This is the same tracker step the factory's get() runs, so keep the two alike.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
