/*
 * Supplies PatronApi, built by NetModule.INSTANCE from Gson, an OkHttpClient and a PianoAbohubApi:
 * get() resolves the three in that order, and the static method passes them on, turning a null
 * result into a NullPointerException. Like the FirstIDApi factory it depends on the Gson and
 * OkHttpClient bindings, and it adds the PianoAbohubApi dependency.
 */
package com.selvivex.injection.module;

import com.google.gson.Gson;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NetModule_ProvidePatronApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<PatronApi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  private NetModule_ProvidePatronApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
  }

  @Override
  public PatronApi get() {
    // If any of the three providers throws, the later ones are not asked and no PatronApi is
    // built.
    return providePatronApi$klzrelaunch_v10_6_3_vc714_liveRelease(gsonProvider.get(), okHttpClientProvider.get(), pianoAbohubApiProvider.get());
  }

  public static NetModule_ProvidePatronApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider) {
    // The constructor is private, so create() is the only way to get a factory; each call returns
    // a new one.
    return new NetModule_ProvidePatronApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(gsonProvider, okHttpClientProvider, pianoAbohubApiProvider);
  }

  public static PatronApi providePatronApi$klzrelaunch_v10_6_3_vc714_liveRelease(
      Gson gson, OkHttpClient okHttpClient, PianoAbohubApi pianoAbohubApi) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.providePatronApi$klzrelaunch_v10_6_3_vc714_liveRelease(gson, okHttpClient, pianoAbohubApi));
  }
}
