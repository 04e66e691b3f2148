/*
 * Builds RegisterViewModel instances in two stages. get first passes the values of eight providers
 * to the constructor through newInstance, then sets the state and tracker members through
 * BaseStateViewModel_MembersInjector. newInstance alone performs only the constructor stage and
 * leaves member injection to the caller. create and the constructor only store the ten providers;
 * none is queried until get runs.
 */
package com.selvivex.ui.authorization.register;

import android.content.Context;
import android.content.res.Resources;

import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.ui.base.feedback.ProgressDialogManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.AuthTracker;
import com.selvivex.ui.tracking.Tracker;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Provider {

  public final Provider<Context> contextProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<RegisterValidator> validatorProvider;

  public final Provider<ShorelineApi> shorelineApiProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<ProgressDialogManager> progressDialogManagerProvider;

  public final Provider<AuthTracker> authTrackerProvider;

  public final Provider<Resources> resourcesProvider;

  /**
   * Not a constructor argument; its value is assigned after construction in get.
   */
  public final Provider<RegisterState> stateProvider;

  /**
   * Also applied after construction, following the state, in get.
   */
  public final Provider<Tracker> trackerProvider;

  public RegisterViewModel_Factory(
          Provider<Context> contextProvider,
          Provider<Navigator> navigatorProvider,
          Provider<RegisterValidator> validatorProvider,
          Provider<ShorelineApi> shorelineApiProvider,
          Provider<Gson> gsonProvider,
          Provider<ProgressDialogManager> progressDialogManagerProvider,
          Provider<AuthTracker> authTrackerProvider,
          Provider<Resources> resourcesProvider,
          Provider<RegisterState> stateProvider,
          Provider<Tracker> trackerProvider) {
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
   * Forwards to the constructor unchanged; when adding a dependency, keep this parameter list in
   * the same order as the constructor's.
   */
  public static RegisterViewModel_Factory create(
          Provider<Context> contextProvider,
          Provider<Navigator> navigatorProvider,
          Provider<RegisterValidator> validatorProvider,
          Provider<ShorelineApi> shorelineApiProvider,
          Provider<Gson> gsonProvider,
          Provider<ProgressDialogManager> progressDialogManagerProvider,
          Provider<AuthTracker> authTrackerProvider,
          Provider<Resources> resourcesProvider,
          Provider<RegisterState> stateProvider,
          Provider<Tracker> trackerProvider) {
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
   * Takes only the eight constructor arguments; state and tracker are not among them, so an object
   * built here still needs member injection.
   */
  public static RegisterViewModel newInstance(
          Context context,
          Navigator navigator,
          RegisterValidator validator,
          ShorelineApi shorelineApi,
          Gson gson,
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
    // Each provider is asked exactly once per get, in constructor argument order, so this view
    // model receives whatever each provider returns at this moment.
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
    // Member injection must come after construction because it needs the finished instance; state
    // is assigned before tracker.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
