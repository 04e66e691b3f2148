/*
 * Injects the Tracker into PersonalizationViewModel by calling
 * ControllerViewModel_MembersInjector.injectTracker with a value taken from the provider on each
 * injectMembers call. This repeats the step PersonalizationViewModel_Factory.get takes after
 * construction, for instances that were built some other way.
 */
package com.selvivex.ui.personalization.regioninterestselector;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalizationViewModel_MembersInjector implements MembersInjector<PersonalizationViewModel> {
  private final Provider<Tracker> trackerProvider;

  private PersonalizationViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(PersonalizationViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<PersonalizationViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new PersonalizationViewModel_MembersInjector(trackerProvider);
  }
}
