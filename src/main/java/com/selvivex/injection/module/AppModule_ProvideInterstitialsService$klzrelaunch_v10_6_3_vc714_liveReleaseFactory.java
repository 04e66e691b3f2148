/*
 * Builds an InterstitialServiceHandler from two dependencies, a Context and a PrefDataRepo, both
 * resolved at call time. get() fetches each from its provider, passes them to the AppModule
 * method, and null-checks the handler it returns. PrefDataRepo is the same type that the
 * PrefDataRepo factory below produces.
 */
package com.selvivex.injection.module;

import android.content.Context;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.util.services.InterstitialServiceHandler;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideInterstitialsService$klzrelaunch_v10_6_3_vc714_liveReleaseFactory
    implements Provider<InterstitialServiceHandler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * The second dependency. It is held as a Provider, so the repository is only requested when
   * get() runs.
   */
  private final Provider<PrefDataRepo> prefDataRepoProvider;

  private AppModule_ProvideInterstitialsService$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PrefDataRepo> prefDataRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
  }

  @Override
  public InterstitialServiceHandler get() {
    // Java evaluates arguments left to right, so contextProvider is queried before
    // prefDataRepoProvider on every call. If the Context lookup throws, the repository is never
    // requested.
    return provideInterstitialsService$klzrelaunch_v10_6_3_vc714_liveRelease(module, contextProvider.get(), prefDataRepoProvider.get());
  }

  public static AppModule_ProvideInterstitialsService$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PrefDataRepo> prefDataRepoProvider) {
    return new AppModule_ProvideInterstitialsService$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, contextProvider, prefDataRepoProvider);
  }

  /**
   * The repository parameter here is named preferenceRepo. It is passed to the module unchanged,
   * in second position after the Context.
   */
  public static InterstitialServiceHandler provideInterstitialsService$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule module, Context context, PrefDataRepo preferenceRepo) {
    // A null handler from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(module.provideInterstitialsService$klzrelaunch_v10_6_3_vc714_liveRelease(context, preferenceRepo));
  }
}
