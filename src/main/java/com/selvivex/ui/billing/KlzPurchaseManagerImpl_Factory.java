/*
 * Builds KlzPurchaseManagerImpl objects from two injected dependencies, a PianoAbohubApi and a
 * Gson. create stores both providers, and each get call pulls one value from each, casts it and
 * passes both to newInstance, which calls the constructor, so every get returns a new instance.
 */
package com.selvivex.ui.billing;

import com.google.gson.Gson;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;

import javax.inject.Provider;

public final class KlzPurchaseManagerImpl_Factory implements Provider {
  private final Provider pianoAbohubApiProvider;

  private final Provider gsonProvider;

  @Override
  public KlzPurchaseManagerImpl get() {
    return newInstance((PianoAbohubApi) pianoAbohubApiProvider.get(), (Gson) gsonProvider.get());
  }

  private KlzPurchaseManagerImpl_Factory(Provider pianoAbohubApiProvider,
      Provider gsonProvider) {
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static KlzPurchaseManagerImpl_Factory create(
      Provider pianoAbohubApiProvider,
      Provider gsonProvider) {
    return new KlzPurchaseManagerImpl_Factory(pianoAbohubApiProvider, gsonProvider);
  }

  public static KlzPurchaseManagerImpl newInstance(PianoAbohubApi pianoAbohubApi, Gson gson) {
    return new KlzPurchaseManagerImpl(pianoAbohubApi, gson);
  }
}
