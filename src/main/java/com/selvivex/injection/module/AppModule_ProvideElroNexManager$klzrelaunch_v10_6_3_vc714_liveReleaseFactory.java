/*
 * Nothing is built when the factory is created. Each call to get() repeats the whole lookup: it
 * takes a Context from contextProvider, passes it to the AppModule method, and null-checks the
 * manager it returns.
 */
package com.selvivex.injection.module;

import android.content.Context;

import com.selvivex.ui.ElroNexManager;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies the ElroNexManager that AppModule builds from the Context given by contextProvider.
 */
public final class AppModule_ProvideElroNexManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory
    implements Provider<ElroNexManager> {
  private final AppModule module;

  /**
   * Any Context the provider yields is passed straight through. This class adds no check of its
   * own on the Context.
   */
  private final Provider<Context> contextProvider;

  private AppModule_ProvideElroNexManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ElroNexManager get() {
    // The Context is resolved inside get(), so the factory can be created before any Context is
    // available.
    return provideElroNexManager$klzrelaunch_v10_6_3_vc714_liveRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideElroNexManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideElroNexManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, contextProvider);
  }

  public static ElroNexManager provideElroNexManager$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule module, Context context) {
    // Static entry for callers that already have a Context. A null manager from the module becomes
    // a NullPointerException.
    return Preconditions.checkNotNull(module.provideElroNexManager$klzrelaunch_v10_6_3_vc714_liveRelease(context));
  }
}
