/*
 * Builds AuthWelcomeViewModel instances from eight providers. Six supply constructor arguments:
 * Navigator, LoginValidator, UserSessionManager, Resources, ProgressDialogManager and AuthTracker.
 * The other two, a LoginState and a Tracker, are set on the new object afterwards through
 * BaseStateViewModel_MembersInjector. create() and the constructor just keep the providers; the
 * work happens in get(), which repeats the whole sequence on each call.
 */
package com.selvivex.ui.authorization.overview;

import android.content.res.Resources;

import com.selvivex.ui.authorization.UserSessionManager;
import com.selvivex.ui.base.feedback.ProgressDialogManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.AuthTracker;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class AuthWelcomeViewModel_Factory implements Provider<AuthWelcomeViewModel> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<LoginValidator> loginValidatorProvider;

  public final Provider<UserSessionManager> userSessionManagerProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<ProgressDialogManager> progressDialogManagerProvider;

  public final Provider<AuthTracker> authTrackerProvider;

  /**
   * Supplies the LoginState that get() sets after construction. It is not a constructor argument,
   * so newInstance does not supply it.
   */
  public final Provider<LoginState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public AuthWelcomeViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<LoginValidator> loginValidatorProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<ProgressDialogManager> progressDialogManagerProvider,
      Provider<AuthTracker> authTrackerProvider, Provider<LoginState> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.loginValidatorProvider = loginValidatorProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.progressDialogManagerProvider = progressDialogManagerProvider;
    this.authTrackerProvider = authTrackerProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AuthWelcomeViewModel get() {
    // The six providers are read left to right in this order. An exception from any of them stops
    // get() before a view model exists.
    AuthWelcomeViewModel instance = newInstance(navigatorProvider.get(), loginValidatorProvider.get(), userSessionManagerProvider.get(), resourcesProvider.get(), progressDialogManagerProvider.get(), authTrackerProvider.get());
    // Injection happens only after the constructor returns, state before tracker, so code in the
    // constructor cannot rely on either.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static AuthWelcomeViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<LoginValidator> loginValidatorProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<ProgressDialogManager> progressDialogManagerProvider,
      Provider<AuthTracker> authTrackerProvider, Provider<LoginState> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new AuthWelcomeViewModel_Factory(navigatorProvider, loginValidatorProvider, userSessionManagerProvider, resourcesProvider, progressDialogManagerProvider, authTrackerProvider, stateProvider, trackerProvider);
  }

  /**
   * Used by get() and by callers that already hold the dependencies. It runs only the constructor
   * and performs no member injection.
   */
  public static AuthWelcomeViewModel newInstance(Navigator navigator,
      LoginValidator loginValidator, UserSessionManager userSessionManager, Resources resources,
      ProgressDialogManager progressDialogManager, AuthTracker authTracker) {
    return new AuthWelcomeViewModel(navigator, loginValidator, userSessionManager, resources, progressDialogManager, authTracker);
  }
}
