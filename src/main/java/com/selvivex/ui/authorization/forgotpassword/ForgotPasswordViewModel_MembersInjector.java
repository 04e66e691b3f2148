/*
 * Fills in the state and tracker of a ForgotPasswordViewModel built elsewhere, matching the
 * post-construction steps of ForgotPasswordViewModel_Factory.get().
 */
package com.selvivex.ui.authorization.forgotpassword;

import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgotPasswordViewModel_MembersInjector implements MembersInjector<ForgotPasswordViewModel> {
  public final Provider<ForgotPasswordState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public ForgotPasswordViewModel_MembersInjector(Provider<ForgotPasswordState> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Returns a new injector each time. It keeps only the two providers and holds no view model.
   */
  public static MembersInjector<ForgotPasswordViewModel> create(
      Provider<ForgotPasswordState> stateProvider, Provider<Tracker> trackerProvider) {
    return new ForgotPasswordViewModel_MembersInjector(stateProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordViewModel instance) {
    // Same order as the factory: state first, then tracker. Each call pulls new values from both
    // providers.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
