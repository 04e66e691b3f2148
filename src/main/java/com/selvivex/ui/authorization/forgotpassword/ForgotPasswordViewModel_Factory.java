/*
 * Builds ForgotPasswordViewModel instances. get() fetches a Navigator, ShorelineApi,
 * ProgressDialogManager and AuthTracker for the constructor, then injects a ForgotPasswordState
 * and a Tracker through BaseStateViewModel_MembersInjector. The six providers are fixed at
 * creation and read again on every get(), so each call yields a separate view model.
 */
package com.selvivex.ui.authorization.forgotpassword;

import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.ui.base.feedback.ProgressDialogManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.AuthTracker;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Provider<ForgotPasswordViewModel> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ShorelineApi> shorelineApiProvider;

  public final Provider<ProgressDialogManager> progressDialogManagerProvider;

  public final Provider<AuthTracker> authTrackerProvider;

  /**
   * Not a constructor argument: its value is set on the object after construction, like the
   * tracker.
   */
  public final Provider<ForgotPasswordState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public ForgotPasswordViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<ShorelineApi> shorelineApiProvider,
      Provider<ProgressDialogManager> progressDialogManagerProvider,
      Provider<AuthTracker> authTrackerProvider, Provider<ForgotPasswordState> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.shorelineApiProvider = shorelineApiProvider;
    this.progressDialogManagerProvider = progressDialogManagerProvider;
    this.authTrackerProvider = authTrackerProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // The providers are queried left to right in this argument order before the constructor runs.
    ForgotPasswordViewModel instance = newInstance(navigatorProvider.get(), shorelineApiProvider.get(), progressDialogManagerProvider.get(), authTrackerProvider.get());
    // State is injected before the tracker, and both only after the constructor, so neither is
    // present while the constructor runs.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static ForgotPasswordViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<ShorelineApi> shorelineApiProvider,
      Provider<ProgressDialogManager> progressDialogManagerProvider,
      Provider<AuthTracker> authTrackerProvider, Provider<ForgotPasswordState> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new ForgotPasswordViewModel_Factory(navigatorProvider, shorelineApiProvider, progressDialogManagerProvider, authTrackerProvider, stateProvider, trackerProvider);
  }

  /**
   * Constructs the view model from explicit dependencies without injecting state or tracker, so
   * callers using it directly must supply those separately.
   */
  public static ForgotPasswordViewModel newInstance(Navigator navigator, ShorelineApi shorelineApi,
      ProgressDialogManager progressDialogManager, AuthTracker authTracker) {
    return new ForgotPasswordViewModel(navigator, shorelineApi, progressDialogManager, authTracker);
  }
}
