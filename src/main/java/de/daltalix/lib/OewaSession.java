package de.daltalix.lib;

import android.content.Context;

public class OewaSession extends SessionManager {

    public static OewaSession instance;
    public static final IOLSessionType sessionType = IOLSessionType.OEWA;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new OewaSession();
        }
        return instance;
    }

    /**
     * Initialises the OEWA session without a changed session key.
     * @param context         The Android context
     * @param offerId         The offer identifier
     * @param customerData    The customer data
     * @param advertisingId   The advertising id
     * @param debug           Whether debug mode should be enabled or not.
     * @param privacySetting  The privacy setting of the session
     */
    public void start4(Context context, String offerId, String customerData, String advertisingId, boolean debug, IOLSessionPrivacySetting privacySetting) {
        startWithOptions(context, offerId, customerData, advertisingId, debug, false, privacySetting);
    }

    /**
     * Initialises the OEWA session
     * @param context          The Android context
     * @param offerId          The offer identifier
     * @param customerData     The customer data
     * @param advertisingId    The advertising id
     * @param debug            Whether debug mode should be enabled or not.
     * @param changeSessionKey If a changed session key should be used or not.
     * @param privacySetting   The privacy setting of the session
     */
    public void startWithOptions(Context context, String offerId, String customerData, String advertisingId, boolean debug, boolean changeSessionKey, IOLSessionPrivacySetting privacySetting) {
        initialize(context, sessionType, offerId, customerData, advertisingId, debug, changeSessionKey, privacySetting);
    }

    /** The session type of this session manager instance. */
    @Override
    public IOLSessionType getSessionType() {
        return sessionType;
    }

    /**
     * Starts the session without customer data and advertising id.
     *
     * @param context         The Android context
     * @param offerId         The offer identifier
     * @param debug           Whether debug mode should be enabled or not.
     * @param privacySetting  The privacy setting of the session
     */
    @Override
    public void configure(Context context, String offerId, boolean debug, IOLSessionPrivacySetting privacySetting) {
        start4(context, offerId, null, null, debug, privacySetting);
    }
}
