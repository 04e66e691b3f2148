/*
 * Supplies a KlzPurchaseManager built by AppModule from a PianoAbohubApi and a Gson instance.
 * get() resolves both from their providers on each call, hands them to the module, and null-checks
 * the result.
 */
package com.selvivex.injection.module;

import com.google.gson.Gson;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.billing.KlzPurchaseManager;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideKlzPurchaseManagerFactory implements Provider<KlzPurchaseManager> {

  private final AppModule module;

  /**
   * The same PianoAbohubApi type is also taken by the KLZCoralApi factory. Each factory asks its
   * own provider for it.
   */
  private final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  /**
   * Gson is passed to the module along with the API, and is fetched only inside get().
   */
  private final Provider<Gson> gsonProvider;

  private AppModule_ProvideKlzPurchaseManagerFactory(AppModule module, Provider<PianoAbohubApi> pianoAbohubApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public KlzPurchaseManager get() {
    // pianoAbohubApiProvider is queried before gsonProvider, following Java's left-to-right
    // argument order.
    return provideKlzPurchaseManager(module, pianoAbohubApiProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideKlzPurchaseManagerFactory create(AppModule module, Provider<PianoAbohubApi> pianoAbohubApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideKlzPurchaseManagerFactory(module, pianoAbohubApiProvider, gsonProvider);
  }

  public static KlzPurchaseManager provideKlzPurchaseManager(AppModule module, PianoAbohubApi pianoAbohubApi, Gson gson) {
    // checkNotNull makes a null purchase manager from the module fail with NullPointerException.
    return Preconditions.checkNotNull(module.provideKlzPurchaseManager(pianoAbohubApi, gson));
  }
}
