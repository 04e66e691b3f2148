/*
 * Sets the tracker on an existing InterestsSelectionViewModel by reusing ControllerViewModel's
 * injector, and asks trackerProvider for a value on every call.
 */
package com.selvivex.ui.personalization.interests;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestsSelectionViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  /**
   * Private, so instances come only from create().
   */
  private InterestsSelectionViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(
      Provider trackerProvider) {
    return new InterestsSelectionViewModel_MembersInjector(trackerProvider);
  }

  /**
   * An argument of any other type throws ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((InterestsSelectionViewModel) instance);
  }

  public void injectMembers(InterestsSelectionViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
