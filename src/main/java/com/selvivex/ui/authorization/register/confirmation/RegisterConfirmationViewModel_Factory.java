/*
 * Builds RegisterConfirmationViewModel instances in two stages. get passes five provider values to
 * the constructor through newInstance, then sets only the tracker member through
 * BaseViewModel_MembersInjector. Unlike the register view model factory, this one holds no state
 * provider and uses the base injector without state. None of the six providers is queried until
 * get runs.
 */
package com.selvivex.ui.authorization.register.confirmation;

import android.content.res.Resources;

import com.selvivex.ui.authorization.UserSessionManager;
import com.selvivex.ui.base.feedback.ProgressDialogManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.AuthTracker;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class RegisterConfirmationViewModel_Factory implements Provider {

  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserSessionManager> userSessionManagerProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<ProgressDialogManager> progressDialogManagerProvider;

  public final Provider<AuthTracker> authTrackerProvider;

  /**
   * The only dependency not passed to the constructor; it is consumed after construction in get.
   */
  public final Provider<Tracker> trackerProvider;

  public RegisterConfirmationViewModel_Factory(
          Provider<Navigator> navigatorProvider,
          Provider<UserSessionManager> userSessionManagerProvider,
          Provider<Resources> resourcesProvider,
          Provider<ProgressDialogManager> progressDialogManagerProvider,
          Provider<AuthTracker> authTrackerProvider,
          Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.progressDialogManagerProvider = progressDialogManagerProvider;
    this.authTrackerProvider = authTrackerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Forwards to the constructor unchanged; its parameter order matches the constructor's and the
   * field declarations.
   */
  public static RegisterConfirmationViewModel_Factory create(
          Provider<Navigator> navigatorProvider,
          Provider<UserSessionManager> userSessionManagerProvider,
          Provider<Resources> resourcesProvider,
          Provider<ProgressDialogManager> progressDialogManagerProvider,
          Provider<AuthTracker> authTrackerProvider,
          Provider<Tracker> trackerProvider) {
    return new RegisterConfirmationViewModel_Factory(
            navigatorProvider,
            userSessionManagerProvider,
            resourcesProvider,
            progressDialogManagerProvider,
            authTrackerProvider,
            trackerProvider);
  }

  /**
   * Performs only construction; the tracker is left for the caller to inject.
   */
  public static RegisterConfirmationViewModel newInstance(
          Navigator navigator,
          UserSessionManager userSessionManager,
          Resources resources,
          ProgressDialogManager progressDialogManager,
          AuthTracker authTracker) {
    return new RegisterConfirmationViewModel(
            navigator, userSessionManager, resources, progressDialogManager, authTracker);
  }

  @Override
  public RegisterConfirmationViewModel get() {
    // Each of the five providers is queried once here, in constructor argument order, so repeated
    // get calls pick up whatever each provider returns at the time.
    RegisterConfirmationViewModel instance =
        newInstance(
            navigatorProvider.get(),
            userSessionManagerProvider.get(),
            resourcesProvider.get(),
            progressDialogManagerProvider.get(),
            authTrackerProvider.get());
    // Runs after construction because the injector needs the finished instance to assign the
    // tracker into.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
