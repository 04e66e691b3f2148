package com.ixtanix.android.vdarsdk;

import java.util.ArrayList;

/**
 * Told what the SDK recognizes and shows: codes, contexts entered and left, annotations shown and
 * hidden, content asking for synchronization, and fatal errors.
 */
public interface VDARSDKControllerEventReceiver {
    void onCodesRecognized(ArrayList<VDARCode> codes);

    void onFatalError(String errorDescription);

    void onPresentAnnotations();

    void onAnnotationsHidden();

    void onTrackingStarted(int x, int y);

    void onEnterContext(VDARContext context);

    void onExitContext(VDARContext context);

    void onRequireSynchronization(ArrayList<VDARPrior> priors);
}
