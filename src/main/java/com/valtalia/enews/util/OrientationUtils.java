package com.valtalia.enews.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Holds an activity in its current orientation and lets it rotate again.
 */
public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static void lockOrientation(Activity activity) {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }

    public static void unlockOrientation(Activity activity) {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
