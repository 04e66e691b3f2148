/*
 * Sets the state and tracker members on an already constructed RegisterViewModel. Each
 * injectMembers call takes one value from each provider and passes it to
 * BaseStateViewModel_MembersInjector.
 */
package com.selvivex.ui.authorization.register;

import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterViewModel_MembersInjector implements MembersInjector<RegisterViewModel> {
  public final Provider<RegisterState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public RegisterViewModel_MembersInjector(
      Provider<RegisterState> stateProvider, Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RegisterViewModel> create(
      Provider<RegisterState> stateProvider, Provider<Tracker> trackerProvider) {
    return new RegisterViewModel_MembersInjector(stateProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RegisterViewModel instance) {
    // Same two steps in the same order as RegisterViewModel_Factory.get, so a view model built
    // either way receives the same members.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
