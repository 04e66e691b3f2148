/*
 * Creates AuthTracker objects: get() resolves the stored tracker provider and passes the result to
 * the AuthTracker constructor through newInstance, returning a new AuthTracker on each call.
 */
package com.selvivex.ui.tracking;

import javax.inject.Provider;

public final class AuthTracker_Factory implements Provider {
  public final Provider<Tracker> trackerProvider;

  public AuthTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;}

  public static AuthTracker_Factory create(Provider<Tracker> trackerProvider) {
    return new AuthTracker_Factory(trackerProvider);
  }

  public static AuthTracker newInstance(Tracker tracker) {
    return new AuthTracker(tracker);
  }

  @Override
  public AuthTracker get() {
    return newInstance(trackerProvider.get());
  }
}
