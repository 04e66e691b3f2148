package com.selvivex.ui.personalization.regioninterestselector;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import injection.DependencyProvider;

/**
 * Injects only the tracker field from the controller base. Each injectMembers call fetches a new
 * provider value.
 */
public final class PersonalizationViewModel_MembersInjector implements MembersInjector<PersonalizationViewModel> {
  private final DependencyProvider<Tracker> trackerProvider;

  private PersonalizationViewModel_MembersInjector(DependencyProvider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(PersonalizationViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<PersonalizationViewModel> create(
      DependencyProvider<Tracker> trackerProvider) {
    return new PersonalizationViewModel_MembersInjector(trackerProvider);
  }
}
