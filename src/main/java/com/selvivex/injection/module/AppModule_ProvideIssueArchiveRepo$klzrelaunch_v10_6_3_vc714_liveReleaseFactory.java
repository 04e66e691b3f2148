/*
 * Supplies an IssueArchiveRepo made by AppModule from a Context. get() takes the Context from
 * contextProvider at call time, delegates to the module, and null-checks the result, keeping no
 * copy between calls.
 */
package com.selvivex.injection.module;

import android.content.Context;

import issuearchive.IssueArchiveRepo;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIssueArchiveRepo$klzrelaunch_v10_6_3_vc714_liveReleaseFactory
    implements Provider<IssueArchiveRepo> {
  private final AppModule module;

  /**
   * Held as a Provider rather than a Context, so constructing the factory does not require a
   * Context yet.
   */
  private final Provider<Context> contextProvider;

  private AppModule_ProvideIssueArchiveRepo$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IssueArchiveRepo get() {
    // Both the Context lookup and the repository creation run again on each get().
    return provideIssueArchiveRepo$klzrelaunch_v10_6_3_vc714_liveRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideIssueArchiveRepo$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideIssueArchiveRepo$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, contextProvider);
  }

  public static IssueArchiveRepo provideIssueArchiveRepo$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule module, Context context) {
    // If the module returns null, checkNotNull throws NullPointerException rather than returning
    // null.
    return Preconditions.checkNotNull(module.provideIssueArchiveRepo$klzrelaunch_v10_6_3_vc714_liveRelease(context));
  }
}
