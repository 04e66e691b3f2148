package com.selvivex.ui.personalization.interests;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import injection.MembersInjector;

import providers.DependencyProvider;

/**
 * Injects only the tracker, which belongs to the base view model and is set through that class's
 * injector.
 */
public final class InterestsSelectionViewModel_MembersInjector implements MembersInjector {
  private final DependencyProvider trackerProvider;

  private InterestsSelectionViewModel_MembersInjector(DependencyProvider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(
      DependencyProvider trackerProvider) {
    return new InterestsSelectionViewModel_MembersInjector(trackerProvider);
  }

  /**
   * Any other instance type fails the cast with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((InterestsSelectionViewModel) instance);
  }

  public void injectMembers(InterestsSelectionViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
