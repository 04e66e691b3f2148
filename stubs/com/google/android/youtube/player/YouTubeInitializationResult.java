// Stand-in for the YouTube Android Player API (not served by any registry): why a player could not
// be initialized. On this host there is no YouTube service to recover to, so no error is
// recoverable by the user and no error dialog exists.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, SERVICE_DISABLED, INVALID_APPLICATION_SIGNATURE, NETWORK_ERROR, INTERNAL_ERROR, UNKNOWN_ERROR;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        throw new IllegalStateException(this + " is not recoverable by the user");
    }
}
