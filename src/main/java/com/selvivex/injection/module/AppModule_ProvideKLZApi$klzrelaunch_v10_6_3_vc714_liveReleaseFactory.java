/*
 * Produces a KLZCoralApi from an OkHttpClient and a PianoAbohubApi. get() resolves both through
 * their providers and passes them to AppModule in that order, then null-checks the API it returns.
 * The PianoAbohubApi it needs is the type the PianoAbohubApi factory below supplies.
 */
package com.selvivex.injection.module;

import com.selvivex.data.remote.KLZCoralApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideKLZApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory
    implements Provider<KLZCoralApi> {
  private final AppModule module;

  /**
   * The HTTP client is obtained lazily, once per get(), rather than stored.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Also read at call time. Its type matches what the PianoAbohubApi factory in this package
   * returns.
   */
  private final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  private AppModule_ProvideKLZApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
  }

  @Override
  public KLZCoralApi get() {
    // Arguments are evaluated left to right, so the OkHttpClient is requested first. A failure
    // there means the PianoAbohubApi is never requested.
    return provideKLZApi$klzrelaunch_v10_6_3_vc714_liveRelease(module, okHttpClientProvider.get(), pianoAbohubApiProvider.get());
  }

  public static AppModule_ProvideKLZApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider) {
    return new AppModule_ProvideKLZApi$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, okHttpClientProvider, pianoAbohubApiProvider);
  }

  public static KLZCoralApi provideKLZApi$klzrelaunch_v10_6_3_vc714_liveRelease(AppModule module,
      OkHttpClient okHttpClient, PianoAbohubApi pianoAbohubApi) {
    // A null API from the module causes checkNotNull to throw NullPointerException.
    return Preconditions.checkNotNull(module.provideKLZApi$klzrelaunch_v10_6_3_vc714_liveRelease(okHttpClient, pianoAbohubApi));
  }
}
