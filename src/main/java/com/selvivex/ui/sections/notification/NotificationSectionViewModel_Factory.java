/*
 * Creates NotificationSectionViewModel objects in two steps. newInstance runs the constructor with
 * a navigator, then get() passes the finished object to
 * BaseViewModel_MembersInjector.injectTracker along with a tracker.
 */
package com.selvivex.ui.sections.notification;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Builds Provider new NotificationSectionViewModel on every get(). The navigator goes in through the
 * constructor, and the tracker is set afterwards.
 */
public final class NotificationSectionViewModel_Factory implements Provider {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Tracker> trackerProvider;

  public NotificationSectionViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NotificationSectionViewModel get() {
    // The navigator is fetched from its provider on every call, so whether two view models share
    // one depends on that provider's scope.
    NotificationSectionViewModel instance = newInstance(navigatorProvider.get());
    // Tracker injection happens only after the constructor has returned, so constructor code
    // cannot rely on the tracker.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static NotificationSectionViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Tracker> trackerProvider) {
    return new NotificationSectionViewModel_Factory(navigatorProvider, trackerProvider);
  }

  public static NotificationSectionViewModel newInstance(Navigator navigator) {
    return new NotificationSectionViewModel(navigator);
  }
}
