package com.selvivex.ui.authorization.register;

import android.content.Context;
import android.content.res.Resources;

import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.ui.base.feedback.ProgressDialogManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.AuthTracker;
import com.selvivex.ui.tracking.Tracker;

import i.e.e.j_2;

import m.a.a;

/**
 * Builds RegisterViewModel from eight constructor dependencies, then sets state and tracker
 * through the base class injector; all ten providers are held unresolved until get.
 */
public final class RegisterViewModel_Factory implements a {

  public final a<Context> contextProvider;

  public final a<Navigator> navigatorProvider;

  public final a<RegisterValidator> validatorProvider;

  public final a<ShorelineApi> shorelineApiProvider;

  public final a<j_2> gsonProvider;

  public final a<ProgressDialogManager> progressDialogManagerProvider;

  public final a<AuthTracker> authTrackerProvider;

  public final a<Resources> resourcesProvider;

  public final a<RegisterState> stateProvider;

  public final a<Tracker> trackerProvider;

  public RegisterViewModel_Factory(
          a<Context> contextProvider,
          a<Navigator> navigatorProvider,
          a<RegisterValidator> validatorProvider,
          a<ShorelineApi> shorelineApiProvider,
          a<j_2> gsonProvider,
          a<ProgressDialogManager> progressDialogManagerProvider,
          a<AuthTracker> authTrackerProvider,
          a<Resources> resourcesProvider,
          a<RegisterState> stateProvider,
          a<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.validatorProvider = validatorProvider;
    this.shorelineApiProvider = shorelineApiProvider;
    this.gsonProvider = gsonProvider;
    this.progressDialogManagerProvider = progressDialogManagerProvider;
    this.authTrackerProvider = authTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched from them until get runs.
   */
  public static RegisterViewModel_Factory create(
          a<Context> contextProvider,
          a<Navigator> navigatorProvider,
          a<RegisterValidator> validatorProvider,
          a<ShorelineApi> shorelineApiProvider,
          a<j_2> gsonProvider,
          a<ProgressDialogManager> progressDialogManagerProvider,
          a<AuthTracker> authTrackerProvider,
          a<Resources> resourcesProvider,
          a<RegisterState> stateProvider,
          a<Tracker> trackerProvider) {
    return new RegisterViewModel_Factory(
            contextProvider,
            navigatorProvider,
            validatorProvider,
            shorelineApiProvider,
            gsonProvider,
            progressDialogManagerProvider,
            authTrackerProvider,
            resourcesProvider,
            stateProvider,
            trackerProvider);
  }

  /**
   * Takes just the constructor arguments and leaves state and tracker unset, so a caller using
   * this directly must inject both before the view model is used.
   */
  public static RegisterViewModel newInstance(
          Context context,
          Navigator navigator,
          RegisterValidator validator,
          ShorelineApi shorelineApi,
          j_2 gson,
          ProgressDialogManager progressDialogManager,
          AuthTracker authTracker,
          Resources resources) {
    return new RegisterViewModel(
            context,
            navigator,
            validator,
            shorelineApi,
            gson,
            progressDialogManager,
            authTracker,
            resources);
  }

  @Override
  public RegisterViewModel get() {
    RegisterViewModel instance =
        newInstance(
            contextProvider.get(),
            navigatorProvider.get(),
            validatorProvider.get(),
            shorelineApiProvider.get(),
            gsonProvider.get(),
            progressDialogManagerProvider.get(),
            authTrackerProvider.get(),
            resourcesProvider.get());
    // State and tracker are set only after the constructor returns, so the constructor must not
    // rely on either of them. RegisterViewModel_MembersInjector performs the same two steps, and
    // the two places must be changed together.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
