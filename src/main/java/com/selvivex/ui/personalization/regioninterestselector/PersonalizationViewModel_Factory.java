/*
 * Builds PersonalizationViewModel for the dependency graph: get calls newInstance, which uses the
 * no-argument constructor, then sets the Tracker through ControllerViewModel_MembersInjector. The
 * Tracker provider is the only dependency held, and it is called once per get.
 */
package com.selvivex.ui.personalization.regioninterestselector;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class PersonalizationViewModel_Factory implements Provider<PersonalizationViewModel> {
  private final Provider<Tracker> trackerProvider;

  @Override
  public PersonalizationViewModel get() {
    PersonalizationViewModel instance = newInstance();
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  private PersonalizationViewModel_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static PersonalizationViewModel_Factory create(Provider<Tracker> trackerProvider) {
    return new PersonalizationViewModel_Factory(trackerProvider);
  }

  /**
   * Leaves the tracker unset; only get injects it.
   */
  public static PersonalizationViewModel newInstance() {
    return new PersonalizationViewModel();
  }
}
