/*
 * Builds ActivityProgressDialogManager objects for dependency injection: create stores a provider
 * of the Activity, and each get call asks that provider for an activity and passes it to
 * newInstance, so every call yields a new manager.
 */
package com.selvivex.ui.base.feedback;

import android.app.Activity;

import javax.inject.Provider;

public final class ActivityProgressDialogManager_Factory implements Provider {
  private final Provider activityProvider;

  @Override
  public ActivityProgressDialogManager get() {
    return newInstance((Activity) activityProvider.get());
  }

  private ActivityProgressDialogManager_Factory(Provider activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static ActivityProgressDialogManager_Factory create(
      Provider activityProvider) {
    return new ActivityProgressDialogManager_Factory(activityProvider);
  }

  public static ActivityProgressDialogManager newInstance(Activity activity) {
    return new ActivityProgressDialogManager(activity);
  }
}
