/*
 * Stand-in for the AR SDK vendor's beacon library (vidibeacon, a beacon scanner over Bluetooth LE).
 * The beacon radio is a device part not rebuilt here: nothing is ever scanned or ranged; the classes
 * only carry the state the SDK reads and writes. Member names are the ones the SDK calls.
 */
package com.ixtanix.vidibeacon.powersave;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Follows the app's activities for the beacon scanning (registered with the application). */
public class BackgroundPowerSaver implements Application.ActivityLifecycleCallbacks {
  /** The application the callbacks are registered with. */
  public Context c;

  public BackgroundPowerSaver(Context context) {
    Context app = context.getApplicationContext();
    if (app instanceof Application) {
      c = app;
      ((Application) app).registerActivityLifecycleCallbacks(this);
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
