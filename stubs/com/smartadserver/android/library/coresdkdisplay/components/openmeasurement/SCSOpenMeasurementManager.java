package com.smartadserver.android.library.coresdkdisplay.components.openmeasurement;

import android.view.View;

/** Stand-in for the Smart AdServer SDK (not served by any registry). Open Measurement is not rebuilt: no ad view has a measurement session. */
public final class SCSOpenMeasurementManager {
    /** The measurement session of one ad view. */
    public interface AdViewSession {
        void setAdViewExpanded(boolean expanded);

        void finishSession();
    }

    private static SCSOpenMeasurementManager instance;

    public static synchronized SCSOpenMeasurementManager getInstance() {
        if (instance == null) instance = new SCSOpenMeasurementManager();
        return instance;
    }

    public AdViewSession getAdViewSession(View adView) {
        return null;
    }
}
