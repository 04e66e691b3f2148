package com.selvivex.ui.billing;

import com.google.gson.Gson;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;

import provider.DependencyProvider;

/**
 * Both providers are read on every get(), so each call builds a new KlzPurchaseManagerImpl. The
 * argument order must stay PianoAbohubApi, then Gson, matching newInstance.
 */
public final class KlzPurchaseManagerImpl_Factory implements DependencyProvider {
  private final DependencyProvider pianoAbohubApiProvider;

  private final DependencyProvider gsonProvider;

  @Override
  public KlzPurchaseManagerImpl get() {
    return newInstance((PianoAbohubApi) pianoAbohubApiProvider.get(), (Gson) gsonProvider.get());
  }

  private KlzPurchaseManagerImpl_Factory(DependencyProvider pianoAbohubApiProvider,
      DependencyProvider gsonProvider) {
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static KlzPurchaseManagerImpl_Factory create(
      DependencyProvider pianoAbohubApiProvider,
      DependencyProvider gsonProvider) {
    return new KlzPurchaseManagerImpl_Factory(pianoAbohubApiProvider, gsonProvider);
  }

  public static KlzPurchaseManagerImpl newInstance(PianoAbohubApi pianoAbohubApi, Gson gson) {
    return new KlzPurchaseManagerImpl(pianoAbohubApi, gson);
  }
}
