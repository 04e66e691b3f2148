/*
 * Supplies the OkHttpClient from an OfflineCheckInterceptor and a Context: get() resolves the
 * interceptor, then the Context, and hands both to NetModule.INSTANCE through the static method,
 * which throws a NullPointerException if the module returns null. Since the factory caches
 * nothing, each get() asks the module for a client again, so any reuse of one client must come
 * from how this provider is used.
 */
package com.selvivex.injection.module;

import android.content.Context;

import com.selvivex.util.network.OfflineCheckInterceptor;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NetModule_ProvideOkHttpClient$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<OkHttpClient> {
  private final Provider<OfflineCheckInterceptor> interceptorProvider;

  /**
   * This asks for a plain Context, not the Application, so whatever binding supplies Context
   * decides which one the client receives.
   */
  private final Provider<Context> contextProvider;

  private NetModule_ProvideOkHttpClient$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      Provider<OfflineCheckInterceptor> interceptorProvider, Provider<Context> contextProvider) {
    this.interceptorProvider = interceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient$klzrelaunch_v10_6_3_vc714_liveRelease(interceptorProvider.get(), contextProvider.get());
  }

  public static NetModule_ProvideOkHttpClient$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      Provider<OfflineCheckInterceptor> interceptorProvider, Provider<Context> contextProvider) {
    return new NetModule_ProvideOkHttpClient$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(interceptorProvider, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient$klzrelaunch_v10_6_3_vc714_liveRelease(
      OfflineCheckInterceptor interceptor, Context context) {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideOkHttpClient$klzrelaunch_v10_6_3_vc714_liveRelease(interceptor, context));
  }
}
