/*
 * Session manager fixed to the SZM session type and reached through a shared instance created on
 * first use. Each start method passes its arguments, together with the SZM type, down to the
 * inherited initialize.
 */
package de.daltalix.lib;

import android.content.Context;

public class SzmSession extends SessionManager {

    public static SzmSession instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards, typed as the
     * SessionManager base.
     */
    public static SessionManager getInstance() {
        if(instance == null) {
            instance = new SzmSession();
        }

        return instance;
    }

    // -----------------------------------------------------
    // Initialization
    // -----------------------------------------------------

    public final IOLSessionType sessionType = IOLSessionType.SZM;

    /**
     * Same as startSessionFull with ad sync turned off.
     */
    public void startSessionWithPrivacy(Context context, String offerIdentificationId, String category, String contentId, boolean advertisingIdEnabled, IOLSessionPrivacySetting iam) {
        this.startSessionFull(context, offerIdentificationId, category, contentId, advertisingIdEnabled, false, iam);
    }

    public void startSessionFull(Context context, String offerIdentificationId, String category, String contentId, boolean advertisingIdEnabled, boolean adSyncEnabled, IOLSessionPrivacySetting iam) {
        initialize(context, this.sessionType, offerIdentificationId, category, contentId, advertisingIdEnabled, adSyncEnabled, iam);
    }

    // -----------------------------------------------------
    // SessionManager overrides
    // -----------------------------------------------------

    @Override
    public IOLSessionType getSessionType() {
        return this.sessionType;
    }

    @Override
    public void configure(Context context, String category, boolean advertisingIdEnabled, IOLSessionPrivacySetting iam) {
        // Delegates with category and content id set to null, passes the advertising-ID flag and
        // privacy setting through, and leaves ad sync off.
        this.startSessionWithPrivacy(context, category, null, null, advertisingIdEnabled, iam);
    }


}
