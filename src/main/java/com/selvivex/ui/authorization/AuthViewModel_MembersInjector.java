/*
 * Sets the tracker field that AuthViewModel inherits from its base view model. It pulls a value
 * from the provider on each injectMembers call and writes it through the base class's static
 * setter rather than directly.
 */
package com.selvivex.ui.authorization;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthViewModel_MembersInjector implements MembersInjector<AuthViewModel> {
  private final Provider<Tracker> trackerProvider;

  private AuthViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(AuthViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<AuthViewModel> create(Provider<Tracker> trackerProvider) {
    return new AuthViewModel_MembersInjector(trackerProvider);
  }
}
