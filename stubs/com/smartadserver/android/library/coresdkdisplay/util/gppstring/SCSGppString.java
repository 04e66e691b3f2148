package com.smartadserver.android.library.coresdkdisplay.util.gppstring;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Stand-in for the Smart AdServer SDK (not served by any registry): a GPP consent string with its applicable section ids and version. Consent is read from the
 * TCF EU v2 section values the CMP stores beside it: purpose 1 (storage) must be consented.
 */
public class SCSGppString {
    public enum GppVersion { GPP_V_UNKNOWN, GPP_V_1 }

    /** The CMP stored values that contradict each other. */
    public static class WrongCMPImplementationException extends Exception {
        public WrongCMPImplementationException(String message) {
            super(message);
        }
    }

    private final String gppString;
    private final String sectionIds;
    private final int version;

    public SCSGppString(String gppString, String sectionIds, int version) {
        this.gppString = gppString;
        this.sectionIds = sectionIds;
        this.version = version;
    }

    public String getGppString() { return gppString; }

    public String getSectionIds() { return sectionIds; }

    public GppVersion getVersion() { return version == 1 ? GppVersion.GPP_V_1 : GppVersion.GPP_V_UNKNOWN; }

    public boolean isValid() {
        return gppString != null && !gppString.isEmpty() && version == 1;
    }

    /** Whether the TCF EU v2 section (id 2) applies. */
    public boolean appliesGdpr() {
        if (sectionIds == null) return false;
        for (String id : sectionIds.split("_")) {
            if (id.trim().equals("2")) return true;
        }
        return false;
    }

    public boolean checkConsent(Context context) throws WrongCMPImplementationException {
        if (!appliesGdpr()) return true;
        return purposeOneConsented(context);
    }

    /** True when the user opted out: GDPR applies and storage was not consented. */
    public boolean checkGdpr(Context context) throws WrongCMPImplementationException {
        return appliesGdpr() && !purposeOneConsented(context);
    }

    private static boolean purposeOneConsented(Context context) throws WrongCMPImplementationException {
        if (context == null) return true;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String purposes;
        try {
            purposes = preferences.getString("IABGPP_TCFEU2_PurposeConsents", preferences.getString("IABTCF_PurposeConsents", null));
        } catch (ClassCastException e) {
            throw new WrongCMPImplementationException("Purpose consents are not stored as a string");
        }
        if (purposes == null) throw new WrongCMPImplementationException("No purpose consents stored beside the GPP string");
        return !purposes.isEmpty() && purposes.charAt(0) == '1';
    }
}
