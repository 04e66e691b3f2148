/*
 * Supplies a PianoAnalytics instance that AppModule builds from a Context. get() resolves the
 * Context through contextProvider, delegates to the module, and null-checks what comes back.
 */
package com.selvivex.injection.module;

import android.content.Context;

import io.piano.analytics.PianoAnalytics;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePianoTracker$klzrelaunch_v10_6_3_vc714_liveReleaseFactory
    implements Provider<PianoAnalytics> {
  private final AppModule module;

  /**
   * Resolved only inside get(), so the factory can exist before a Context does.
   */
  private final Provider<Context> contextProvider;

  private AppModule_ProvidePianoTracker$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PianoAnalytics get() {
    // No caching happens here. Each get() repeats the Context lookup and the module call.
    return providePianoTracker$klzrelaunch_v10_6_3_vc714_liveRelease(module, contextProvider.get());
  }

  public static AppModule_ProvidePianoTracker$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePianoTracker$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, contextProvider);
  }

  public static PianoAnalytics providePianoTracker$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule module, Context context) {
    // A null PianoAnalytics from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(module.providePianoTracker$klzrelaunch_v10_6_3_vc714_liveRelease(context));
  }
}
