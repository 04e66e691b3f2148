/*
 * Supplies a ProgressDialogManager to anything that asks this Provider for one. get() pulls the
 * current Activity from activityProvider, hands it to ActivityModule.provideProgressDialogManager,
 * and rejects a null result. The constructor is private, so instances come only from create().
 */
package com.selvivex.injection.module;

import android.app.Activity;

import com.selvivex.ui.base.feedback.ProgressDialogManager;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideProgressDialogManagerFactory implements Provider<ProgressDialogManager> {

  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  private ActivityModule_ProvideProgressDialogManagerFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProgressDialogManager get() {
    // The Activity is fetched at call time, not when the factory is built, so each get() sees
    // whatever activityProvider yields at that moment.
    return provideProgressDialogManager(module, activityProvider.get());
  }

  public static ActivityModule_ProvideProgressDialogManagerFactory create(ActivityModule module, Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideProgressDialogManagerFactory(module, activityProvider);
  }

  public static ProgressDialogManager provideProgressDialogManager(ActivityModule module, Activity activity) {
    // checkNotNull throws NullPointerException if the module returns null, so get() never yields
    // null.
    return Preconditions.checkNotNull(module.provideProgressDialogManager(activity));
  }
}
