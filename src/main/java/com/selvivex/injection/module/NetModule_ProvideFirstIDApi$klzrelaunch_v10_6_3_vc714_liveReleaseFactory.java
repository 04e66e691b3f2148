/*
 * Supplies FirstIDApi from a Gson and an OkHttpClient: get() resolves both, Gson first, and passes
 * them to the static method, which calls the shared NetModule.INSTANCE. No NetModule is stored,
 * because every call goes to that single instance, so create() needs only the two Providers. A
 * null result from the module raises a NullPointerException instead of being returned.
 */
package com.selvivex.injection.module;

import com.google.gson.Gson;
import com.selvivex.data.remote.FirstIDApi;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NetModule_ProvideFirstIDApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<FirstIDApi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetModule_ProvideFirstIDApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FirstIDApi get() {
    // Both dependencies are fetched anew on each call; whether they are shared depends on their
    // Providers.
    return provideFirstIDApi$klzrelaunch_v10_6_3_vc714_liveRelease(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideFirstIDApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideFirstIDApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(gsonProvider, okHttpClientProvider);
  }

  public static FirstIDApi provideFirstIDApi$klzrelaunch_v10_6_3_vc714_liveRelease(
      Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideFirstIDApi$klzrelaunch_v10_6_3_vc714_liveRelease(gson, okHttpClient));
  }
}
