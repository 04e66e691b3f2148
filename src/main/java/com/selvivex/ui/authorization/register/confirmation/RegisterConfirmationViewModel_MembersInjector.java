/*
 * Injects the tracker into an existing RegisterConfirmationViewModel. Each injectMembers call asks
 * the provider for a value and hands it to BaseViewModel_MembersInjector.
 */
package com.selvivex.ui.authorization.register.confirmation;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterConfirmationViewModel_MembersInjector implements MembersInjector<RegisterConfirmationViewModel> {
  public final Provider<Tracker> trackerProvider;

  public RegisterConfirmationViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RegisterConfirmationViewModel> create(Provider<Tracker> trackerProvider) {
    return new RegisterConfirmationViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RegisterConfirmationViewModel instance) {
    // Mirrors the tracker step of RegisterConfirmationViewModel_Factory.get; the tracker is the
    // only member set.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
