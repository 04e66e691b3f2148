package com.selvivex.ui.tracking;

import m.a.a;

public final class AuthTracker_Factory implements a {
  public final a<Tracker> trackerProvider;

  public AuthTracker_Factory(a<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;}

  public static AuthTracker_Factory create(a<Tracker> trackerProvider) {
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
