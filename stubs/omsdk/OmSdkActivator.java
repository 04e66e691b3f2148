package omsdk;

import android.content.Context;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): turns the measurement SDK on and off. Measurement is not rebuilt: it never becomes active, so no session starts. */
public final class OmSdkActivator {
    private OmSdkActivator() {
    }

    public static void activate(Context context) {
    }

    public static boolean isActive() {
        return false;
    }

    public static void finish() {
    }
}
