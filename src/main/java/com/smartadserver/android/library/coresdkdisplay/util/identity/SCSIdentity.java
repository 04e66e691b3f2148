package com.smartadserver.android.library.coresdkdisplay.util.identity;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.smartadserver.android.library.coresdkdisplay.util.CoreUtils;
import com.smartadserver.android.library.coresdkdisplay.util.ccpastring.SCSCcpaString;
import com.smartadserver.android.library.coresdkdisplay.util.gppstring.SCSGppString;
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;
import com.smartadserver.android.library.coresdkdisplay.util.tcfstring.SCSTcfString;

import java.lang.ref.WeakReference;

/**
 * Default implementation of the SCSIdentityInterface
 */
public class SCSIdentity implements SCSIdentityInterface{

    public SCSIdentityInterface.Type interfaceType;
    public SCSIdentity.Type type;
    public String advertisingId;
    public String customId;
    public String id;
    /**
     * A weak reference, so the identity does not keep the context alive; the getters fall back to
     * null or defaults once it is collected.
     */
    public WeakReference<Context> contextRef;

    public SCSIdentity(Context context, String customId){
        this.contextRef = new WeakReference<>(context);
        this.customId = customId;
        // Queried even when a custom id is given, so getAdvertisingId still reports it.
        this.advertisingId = CoreUtils.getAdvertisingId(context);

        //Use customId if available
        if (customId != null) {
            // Any non-null customId, even an empty one, takes precedence over the advertising id.
            interfaceType = SCSIdentityInterface.Type.CUSTOM_ID;
            type = SCSIdentity.Type.CUSTOM_ID;
            id = customId;
        } else if(advertisingId != null && advertisingId.length() > 0) {
            interfaceType = SCSIdentityInterface.Type.ADVERTISING_ID;
            type = SCSIdentity.Type.ADVERTISING_ID;
            id = advertisingId;
        } else {
            interfaceType = SCSIdentityInterface.Type.UNKNOWN;
            type = SCSIdentity.Type.UNKNOWN;
            // Fixed fallback id; the UNKNOWN type is what marks it as such.
            id = "0000000000000000";
        }
    }

    /**
     * SCSIdentity Interface implementation method.
     */
    @Override
    public SCSIdentityInterface.Type getType() {
        return interfaceType;
    }

    //Methods specific to this SCSIdentity implementation:

    @Deprecated
    public enum Type {
        UNKNOWN, ADVERTISING_ID, CUSTOM_ID;

        /**
         * @return a {@code Type[]} containing all known {@link SCSIdentity.Type}.
         */
        public static SCSIdentity.Type[] allTypes() {
            return new SCSIdentity.Type[]{UNKNOWN, ADVERTISING_ID, CUSTOM_ID};
        }
    }

    /**
     * Returns the custom identifier if one was given to the constructor, null otherwise
     */
    public String getCustomId(){
        return customId;
    }

    /**
     * Returns the advertising id if it was available, null otherwise.
     */
    public String getAdvertisingId(){
        return advertisingId;
    }

    /**
     * @return the application Consent String if provided by a CMP, or null otherwise
     */
    public SCSTcfString getTcfString() {
        Context context = contextRef.get();
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // The IABTCF_ key is read first; the older consent key is used only when it is absent.
            String tcString = pref.getString("IABTCF_TCString", null);
            if(tcString == null){
                tcString = pref.getString("IABConsent_ConsentString", null);
            }
            if (tcString != null) {
                return new SCSTcfString(tcString, false);
            }
        }

        return null;
    }

    /**
     * @return the application GPP String if provided by a CMP, or null otherwise
     */
    public SCSGppString getGppString() {
        Context context = contextRef.get();
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

            int version = -1;
            try {
                // The version may be stored as a string or an int. Reading an int with getString
                // throws ClassCastException, and a missing key makes valueOf throw; both lead to
                // getInt. If neither read works, the version stays -1.
                version = Integer.valueOf(pref.getString("IABGPP_HDR_Version", null));
            } catch (Exception e1) {
                try {
                    // in case it was an integer
                    version = pref.getInt("IABGPP_HDR_Version", -1);
                } catch (Exception e2) {
                    // do nothing
                }
            }

            String gppString = pref.getString("IABGPP_HDR_GppString", null);
            String sid = pref.getString("IABGPP_GppSID", null);
            // Both the string and the section id list are required, while the version may remain
            // -1.
            if (gppString != null && sid != null) {
                return new SCSGppString(gppString, sid, version);
            }
        }
        return null;
    }

    /**
     * Return the current CCPA USP String represented as {@link SCSCcpaString}.
     */
    public SCSCcpaString getCcpaString() {
        Context context = contextRef.get();
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String ccpaString = pref.getString("IABUSPrivacy_String", null);

            if (ccpaString != null) {
                return new SCSCcpaString(ccpaString);
            }
        }
        return null;
    }

    /**
     * Return true if ad tracking is limited for the current user, false otherwise or if the context is no longer available.
     */
    @Override
    public boolean isLimitAdTracking(){
        Context context = contextRef.get();
        if (context != null) {
            // Delegates to CoreUtils, which returns false when no ad provider is set.
            return CoreUtils.isLimitAdTracking(context);
        }

        return false;
    }

    /**
     * Return the consent given by a valid GPP string if there is one, true otherwise.
     */
    @Override
    public boolean isConsentGranted(){
        Context context = contextRef.get();

        // Once the context is collected, this returns null and the method grants consent.
        SCSGppString gppString = getGppString();
        if (gppString != null && gppString.isValid()) {
            try {
                return gppString.checkConsent(context);
            } catch (SCSGppString.WrongCMPImplementationException e) {
                SCSLog.getInstance().logMessage("" + e.getMessage());
                // A CMP implementation error is treated as consent granted.
                return true;
            }
        }
        return true;
    }

    /**
     * Order: a valid GPP string decides first. On a CMP error it falls back to the TCF string,
     * then to the IABTCF_gdprApplies flag.
     */
    public final boolean isGdprOptedOut() {
        Context context = contextRef.get();

        SCSGppString gppString = getGppString();
        if (gppString != null && gppString.isValid()) {
            try {
                return gppString.checkGdpr(context);
            } catch (SCSGppString.WrongCMPImplementationException e) {
                SCSLog.getInstance().logMessage("" + e.getMessage());
            }
        }

        SCSTcfString tcfString = getTcfString();
        if (tcfString != null) {
            try {
                return tcfString.checkGdpr(context);
            } catch (SCSGppString.WrongCMPImplementationException e) {
                // Unlike the GPP path, a TCF error yields false with no further fallback.
                return false;
            }

        } else {
            if (context == null) {
                // No context: the flag cannot be read, so treat it as missing.
                return true;
            }
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // With no consent string at all, the result is opted out unless the flag is exactly 1,
            // so a missing flag (-1) returns true.
            int gdprApplies = sp.getInt("IABTCF_gdprApplies", -1);
            return gdprApplies != 1;
        }
    }
}
