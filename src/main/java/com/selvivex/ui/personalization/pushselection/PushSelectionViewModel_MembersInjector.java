/*
 * Sets the tracker on an existing PushSelectionViewModel through ControllerViewModel's injector,
 * asking trackerProvider for a value on every call.
 */
package com.selvivex.ui.personalization.pushselection;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSelectionViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  /**
   * Private, so instances come only from create().
   */
  private PushSelectionViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(Provider trackerProvider) {
    return new PushSelectionViewModel_MembersInjector(trackerProvider);
  }

  /**
   * An argument of any other type throws ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((PushSelectionViewModel) instance);
  }

  public void injectMembers(PushSelectionViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
