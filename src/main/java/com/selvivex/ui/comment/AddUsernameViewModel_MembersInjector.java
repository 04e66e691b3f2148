/*
 * Sets the Tracker on an AddUsernameViewModel that was constructed elsewhere, doing the same
 * post-construction step as the factory's get().
 */
package com.selvivex.ui.comment;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUsernameViewModel_MembersInjector implements MembersInjector<AddUsernameViewModel> {
  public final Provider<Tracker> trackerProvider;

  public AddUsernameViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AddUsernameViewModel> create(Provider<Tracker> trackerProvider) {
    return new AddUsernameViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(AddUsernameViewModel instance) {
    // Resolves the Tracker again on each injection and passes it to the shared base injector.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
