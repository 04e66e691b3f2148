/*
 * Supplies a CCIIssueManager through an AppModule method that takes no arguments. The factory
 * therefore depends on nothing but the module itself.
 */
package com.selvivex.injection.module;

import com.valtalia.enews.api.CCIIssueManager;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIssueManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory
    implements Provider<CCIIssueManager> {
  private final AppModule module;

  private AppModule_ProvideIssueManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public CCIIssueManager get() {
    // Each get() calls the module again. Whether that yields a new or a shared manager is up to
    // AppModule.
    return provideIssueManager$klzrelaunch_v10_6_3_vc714_liveRelease(module);
  }

  public static AppModule_ProvideIssueManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideIssueManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module);
  }

  public static CCIIssueManager provideIssueManager$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule module) {
    // A null manager from the module is reported as a NullPointerException here.
    return Preconditions.checkNotNull(module.provideIssueManager$klzrelaunch_v10_6_3_vc714_liveRelease());
  }
}
