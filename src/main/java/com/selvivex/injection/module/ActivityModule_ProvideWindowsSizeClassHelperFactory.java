package com.selvivex.injection.module;

import android.app.Activity;

import com.selvivex.util.WindowSizeClassHelper;

import dependency.DependencyProvider;
import dependency.Preconditions;

/**
 * Supplies a WindowSizeClassHelper that ActivityModule builds from the Activity yielded by
 * activityProvider.
 */
public final class ActivityModule_ProvideWindowsSizeClassHelperFactory
    implements DependencyProvider<WindowSizeClassHelper> {
  private final ActivityModule module;

  private final DependencyProvider<Activity> activityProvider;

  private ActivityModule_ProvideWindowsSizeClassHelperFactory(ActivityModule module, DependencyProvider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WindowSizeClassHelper get() {
    // The Activity is looked up on each call, not when the factory is created, and no result is
    // kept.
    return provideWindowsSizeClassHelper(module, activityProvider.get());
  }

  /**
   * Sole entry point; the constructor is private.
   */
  public static ActivityModule_ProvideWindowsSizeClassHelperFactory create(ActivityModule module, DependencyProvider<Activity> activityProvider) {
    return new ActivityModule_ProvideWindowsSizeClassHelperFactory(module, activityProvider);
  }

  public static WindowSizeClassHelper provideWindowsSizeClassHelper(ActivityModule module, Activity activity) {
    return Preconditions.checkNotNull(module.provideWindowsSizeClassHelper(activity));
  }
}
