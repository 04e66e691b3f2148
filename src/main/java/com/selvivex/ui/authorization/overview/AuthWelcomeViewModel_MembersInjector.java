/*
 * Applies the LoginState and Tracker to an already constructed AuthWelcomeViewModel. These are the
 * same two steps AuthWelcomeViewModel_Factory.get() runs after building one.
 */
package com.selvivex.ui.authorization.overview;

import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthWelcomeViewModel_MembersInjector implements MembersInjector<AuthWelcomeViewModel> {
  public final Provider<LoginState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public AuthWelcomeViewModel_MembersInjector(Provider<LoginState> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Each call wraps the given providers in a new injector. Nothing is read from them until
   * injectMembers runs.
   */
  public static MembersInjector<AuthWelcomeViewModel> create(Provider<LoginState> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new AuthWelcomeViewModel_MembersInjector(stateProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AuthWelcomeViewModel instance) {
    // The order matches the factory, state then tracker, and both providers are called anew on
    // each injectMembers call.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
