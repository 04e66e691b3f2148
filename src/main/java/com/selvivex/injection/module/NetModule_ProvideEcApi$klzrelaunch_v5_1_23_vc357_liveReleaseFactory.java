/*
 * Factory that builds an EcApi from three providers. get() reads gsonProvider,
 * okHttpClientProvider and oauthProvider in that order and hands the values to the static provide
 * method. That method asks NetModule.INSTANCE for the api and passes the result to f_2.m0 with a
 * null-related message before returning it. create is a static constructor taking the same
 * providers.
 */
package com.selvivex.injection.module;

import com.selvivex.data.remote.EcApi;
import com.selvivex.oauth.OAuth2;

import i.e.d.q.f_2;
import i.e.e.j_2;

import m.a.a;

import r.c0;

public final class NetModule_ProvideEcApi$klzrelaunch_v5_1_23_vc357_liveReleaseFactory implements a<EcApi> {
  public final a<j_2> gsonProvider;

  public final a<c0> okHttpClientProvider;

  public final a<OAuth2> oauthProvider;

  public NetModule_ProvideEcApi$klzrelaunch_v5_1_23_vc357_liveReleaseFactory(
      a<j_2> gsonProvider, a<c0> okHttpClientProvider,
      a<OAuth2> oauthProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.oauthProvider = oauthProvider;
  }

  @Override
  public EcApi get() {
    // Nothing is cached here, so every get() reads all three providers and asks the module for an
    // api again.
    return provideEcApi$klzrelaunch_v5_1_23_vc357_liveRelease(gsonProvider.get(), okHttpClientProvider.get(), oauthProvider.get());
  }

  public static NetModule_ProvideEcApi$klzrelaunch_v5_1_23_vc357_liveReleaseFactory create(
      a<j_2> gsonProvider, a<c0> okHttpClientProvider,
      a<OAuth2> oauthProvider) {
    return new NetModule_ProvideEcApi$klzrelaunch_v5_1_23_vc357_liveReleaseFactory(gsonProvider, okHttpClientProvider, oauthProvider);
  }

  public static EcApi provideEcApi$klzrelaunch_v5_1_23_vc357_liveRelease(j_2 gson,
      c0 okHttpClient, OAuth2 oauth) {
    EcApi api = NetModule.INSTANCE.provideEcApi$klzrelaunch_v5_1_23_vc357_liveRelease(gson, okHttpClient, oauth);
    f_2.m0(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
