/*
 * Sets the tracker field on a ControllerViewModel after the object exists, for Dagger member
 * injection. The static injectTracker does the write and is reused by other classes, such as the
 * bookmarks view model factory and injector, which call it right after construction.
 */
package com.selvivex.ui.base.viewmodel;

import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControllerViewModel_MembersInjector<Action, State, Effect> implements MembersInjector {
  private final Provider trackerProvider;

  public void injectMembers(Object instance) {
    // Unchecked cast: the type arguments are not verified at runtime.
    injectMembers((ControllerViewModel<Action, State, Effect>) instance);
  }

  public void injectMembers(ControllerViewModel<Action, State, Effect> instance) {
    injectTracker(instance, (Tracker) trackerProvider.get());
  }

  private ControllerViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static <Action, State, Effect> MembersInjector create(
      Provider trackerProvider) {
    return new ControllerViewModel_MembersInjector<Action, State, Effect>(trackerProvider);
  }

  public static <Action, State, Effect> void injectTracker(
      ControllerViewModel<Action, State, Effect> instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
