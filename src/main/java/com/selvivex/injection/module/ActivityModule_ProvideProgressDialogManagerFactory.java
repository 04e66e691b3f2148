package com.selvivex.injection.module;

import android.app.Activity;

import com.selvivex.ui.base.feedback.ProgressDialogManager;

import dependency.DependencyProvider;
import dependency.Preconditions;

/**
 * Supplies a ProgressDialogManager that ActivityModule builds from the Activity yielded by
 * activityProvider.
 */
public final class ActivityModule_ProvideProgressDialogManagerFactory implements DependencyProvider<ProgressDialogManager> {

  private final ActivityModule module;

  private final DependencyProvider<Activity> activityProvider;

  private ActivityModule_ProvideProgressDialogManagerFactory(ActivityModule module, DependencyProvider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProgressDialogManager get() {
    // Each call asks activityProvider again and calls the module again; nothing is cached here.
    return provideProgressDialogManager(module, activityProvider.get());
  }

  /**
   * Sole entry point; the constructor is private.
   */
  public static ActivityModule_ProvideProgressDialogManagerFactory create(ActivityModule module, DependencyProvider<Activity> activityProvider) {
    return new ActivityModule_ProvideProgressDialogManagerFactory(module, activityProvider);
  }

  public static ProgressDialogManager provideProgressDialogManager(ActivityModule module, Activity activity) {
    return Preconditions.checkNotNull(module.provideProgressDialogManager(activity));
  }
}
