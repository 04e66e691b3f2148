/*
 * Factory that builds TokenStorage from a single Context provider. get() reads contextProvider and
 * passes the Context to the static provide method. That method gets the storage from
 * NetModule.INSTANCE and passes it to f_2.m0 with a null-related message before returning it.
 */
package com.selvivex.injection.module;

import android.content.Context;

import com.selvivex.oauth.storage.TokenStorage;

import i.e.d.q.f_2;

import m.a.a;

public final class NetModule_ProvideOAuthTokenStorage$klzrelaunch_v5_1_23_vc357_liveReleaseFactory implements a<TokenStorage> {
  public final a<Context> contextProvider;

  public NetModule_ProvideOAuthTokenStorage$klzrelaunch_v5_1_23_vc357_liveReleaseFactory(
      a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenStorage get() {
    // Each call reads the Context provider again and repeats the module call, with no caching in
    // this class.
    return provideOAuthTokenStorage$klzrelaunch_v5_1_23_vc357_liveRelease(contextProvider.get());
  }

  public static NetModule_ProvideOAuthTokenStorage$klzrelaunch_v5_1_23_vc357_liveReleaseFactory create(
      a<Context> contextProvider) {
    return new NetModule_ProvideOAuthTokenStorage$klzrelaunch_v5_1_23_vc357_liveReleaseFactory(contextProvider);
  }

  public static TokenStorage provideOAuthTokenStorage$klzrelaunch_v5_1_23_vc357_liveRelease(
      Context context) {
    TokenStorage storage = NetModule.INSTANCE.provideOAuthTokenStorage$klzrelaunch_v5_1_23_vc357_liveRelease(context);
    f_2.m0(storage, "Cannot return null from a non-@Nullable @Provides method");
    return storage;
  }
}
