package de.daltalix.lib;

import android.content.Context;

/**
 * The app's entry to audience measurement: the session of a type is initialized once (with the
 * offer identifier, debug switch and privacy setting) and then takes the app's events.
 */
public final class IOLSession {

    private final IOLSessionType sessionType;

    private IOLSession(IOLSessionType sessionType) {
        this.sessionType = sessionType;
    }

    public static IOLSession getSessionForType(IOLSessionType sessionType) {
        return new IOLSession(sessionType);
    }

    public void initIOLSession(Context context, String offerIdentifier, boolean debug, IOLSessionPrivacySetting privacySetting) {
        SessionManager.getManager(sessionType).configure(context, offerIdentifier, debug, privacySetting);
    }

    public void logEvent(AbstractEvent event) {
        SessionManager.getManager(sessionType).logEvent(event);
    }
}
