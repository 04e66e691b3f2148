/*
 * Builds AuthViewModel instances on demand. get pulls one value from each of eight providers and
 * passes seven of them to the constructor through newInstance. It then sets the tracker, a field
 * inherited from the base view model, on the new instance. Because the tracker is not a
 * constructor argument, it is set only after the constructor returns. Each get call builds a fresh
 * view model and calls every provider again.
 */
package com.selvivex.ui.authorization;

import android.content.Context;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.UserProvider;
import com.selvivex.data.remote.KLZCoralApi;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Provider<AuthViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<PatronApi> patronApiProvider;

  private final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  private final Provider<KlzPurchaseManager> klzPurchaseManagerProvider;

  private final Provider<KLZCoralApi> klzApiProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Keeps the providers unresolved, so dependencies are fetched per get call rather than once at
   * factory creation.
   */
  private AuthViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<PatronApi> patronApiProvider, Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<KlzPurchaseManager> klzPurchaseManagerProvider, Provider<KLZCoralApi> klzApiProvider,
      Provider<UserProvider> userProvider, Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider) {
    this.userRepoProvider = userRepoProvider;
    this.patronApiProvider = patronApiProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.klzApiProvider = klzApiProvider;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AuthViewModel get() {
    // Provider values must line up with newInstance's parameter order; the tracker is left out
    // here because the next line sets it by field injection.
    AuthViewModel instance = newInstance(userRepoProvider.get(), patronApiProvider.get(), pianoAbohubApiProvider.get(), klzPurchaseManagerProvider.get(), klzApiProvider.get(), userProvider.get(), contextProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Used by the component instead of the private constructor; takes the same eight providers in
   * the same order.
   */
  public static AuthViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<PatronApi> patronApiProvider, Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<KlzPurchaseManager> klzPurchaseManagerProvider, Provider<KLZCoralApi> klzApiProvider,
      Provider<UserProvider> userProvider, Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider) {
    return new AuthViewModel_Factory(userRepoProvider, patronApiProvider, pianoAbohubApiProvider, klzPurchaseManagerProvider, klzApiProvider, userProvider, contextProvider, trackerProvider);
  }

  /**
   * Constructs the view model from already resolved values with no tracker, so a caller using this
   * directly must inject the tracker itself, as get does.
   */
  public static AuthViewModel newInstance(UserRepo userRepo, PatronApi patronApi,
      PianoAbohubApi pianoAbohubApi, KlzPurchaseManager klzPurchaseManager, KLZCoralApi klzApi,
      UserProvider userProvider, Context context) {
    return new AuthViewModel(userRepo, patronApi, pianoAbohubApi, klzPurchaseManager, klzApi, userProvider, context);
  }
}
