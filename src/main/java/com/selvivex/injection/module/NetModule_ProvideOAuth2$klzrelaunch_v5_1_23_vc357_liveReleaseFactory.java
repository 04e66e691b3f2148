/*
 * Factory that builds an OAuth2 object from token storage, an EcRepo and Android Resources. get()
 * reads tokenStorageProvider, ecRepoProvider and resourcesProvider in that order and passes the
 * values to the static provide method. That method gets the object from NetModule.INSTANCE, passes
 * it to f_2.m0 along with a message about null, and returns it. create builds the factory from the
 * same three providers.
 */
package com.selvivex.injection.module;

import android.content.res.Resources;

import com.selvivex.data.local.EcRepo;
import com.selvivex.oauth.OAuth2;
import com.selvivex.oauth.storage.TokenStorage;

import i.e.d.q.f_2;

import m.a.a;

public final class NetModule_ProvideOAuth2$klzrelaunch_v5_1_23_vc357_liveReleaseFactory implements a<OAuth2> {
  public final a<TokenStorage> tokenStorageProvider;

  public final a<EcRepo> ecRepoProvider;

  public final a<Resources> resourcesProvider;

  public NetModule_ProvideOAuth2$klzrelaunch_v5_1_23_vc357_liveReleaseFactory(
      a<TokenStorage> tokenStorageProvider, a<EcRepo> ecRepoProvider,
      a<Resources> resourcesProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.ecRepoProvider = ecRepoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OAuth2 get() {
    // Every call reads the three providers again and asks the module for a new result; this
    // factory does no caching itself.
    return provideOAuth2$klzrelaunch_v5_1_23_vc357_liveRelease(tokenStorageProvider.get(), ecRepoProvider.get(), resourcesProvider.get());
  }

  public static NetModule_ProvideOAuth2$klzrelaunch_v5_1_23_vc357_liveReleaseFactory create(
      a<TokenStorage> tokenStorageProvider, a<EcRepo> ecRepoProvider,
      a<Resources> resourcesProvider) {
    return new NetModule_ProvideOAuth2$klzrelaunch_v5_1_23_vc357_liveReleaseFactory(tokenStorageProvider, ecRepoProvider, resourcesProvider);
  }

  public static OAuth2 provideOAuth2$klzrelaunch_v5_1_23_vc357_liveRelease(TokenStorage tokenStorage,
      EcRepo ecRepo, Resources resources) {
    OAuth2 auth = NetModule.INSTANCE.provideOAuth2$klzrelaunch_v5_1_23_vc357_liveRelease(tokenStorage, ecRepo, resources);
    f_2.m0(auth, "Cannot return null from a non-@Nullable @Provides method");
    return auth;
  }
}
