/*
 * Turns an Activity into a WindowSizeClassHelper by delegating to
 * ActivityModule.provideWindowsSizeClassHelper, with a null check on the result.
 */
package com.selvivex.injection.module;

import android.app.Activity;

import com.selvivex.util.WindowSizeClassHelper;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideWindowsSizeClassHelperFactory
    implements Provider<WindowSizeClassHelper> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  private ActivityModule_ProvideWindowsSizeClassHelperFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WindowSizeClassHelper get() {
    // activityProvider is asked again on every get(), and the module method runs again each time.
    // This class keeps no instance of its own.
    return provideWindowsSizeClassHelper(module, activityProvider.get());
  }

  public static ActivityModule_ProvideWindowsSizeClassHelperFactory create(ActivityModule module, Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideWindowsSizeClassHelperFactory(module, activityProvider);
  }

  /**
   * Static, so a caller that already holds an Activity can get the same checked result without
   * building a factory. A null from the module raises NullPointerException here.
   */
  public static WindowSizeClassHelper provideWindowsSizeClassHelper(ActivityModule module, Activity activity) {
    return Preconditions.checkNotNull(module.provideWindowsSizeClassHelper(activity));
  }
}
