package com.smartadserver.android.library.coresdkdisplay.util.tcfstring;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.smartadserver.android.library.coresdkdisplay.util.gppstring.SCSGppString;

/** Stand-in for the Smart AdServer SDK (not served by any registry): an IAB TCF consent string. */
public class SCSTcfString {
    public enum TcfVersion { TCF_VERSION_UNKNOWN, TCF_VERSION_1, TCF_VERSION_2 }

    private final String tcfString;
    private final boolean serviceSpecific;

    public SCSTcfString(String tcfString, boolean serviceSpecific) {
        this.tcfString = tcfString;
        this.serviceSpecific = serviceSpecific;
    }

    public String getTcfString() { return tcfString; }

    public boolean isServiceSpecific() { return serviceSpecific; }

    /** Version 2 strings start with "C" (the first six bits hold the version, 2). */
    public TcfVersion getVersion() {
        if (tcfString == null || tcfString.isEmpty()) return TcfVersion.TCF_VERSION_UNKNOWN;
        return tcfString.charAt(0) == 'C' ? TcfVersion.TCF_VERSION_2 : tcfString.charAt(0) == 'B' ? TcfVersion.TCF_VERSION_1 : TcfVersion.TCF_VERSION_UNKNOWN;
    }

    /** True when the user opted out: GDPR applies (IABTCF_gdprApplies 1) and storage (purpose 1) was not consented. */
    public boolean checkGdpr(Context context) throws SCSGppString.WrongCMPImplementationException {
        if (context == null) return false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            int applies = preferences.getInt("IABTCF_gdprApplies", -1);
            if (applies != 1) return false;
            String purposes = preferences.getString("IABTCF_PurposeConsents", "");
            return purposes.isEmpty() || purposes.charAt(0) != '1';
        } catch (ClassCastException e) {
            throw new SCSGppString.WrongCMPImplementationException("TCF values stored with wrong types");
        }
    }
}
