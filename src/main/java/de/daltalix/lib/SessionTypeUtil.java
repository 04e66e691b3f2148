/*
 * Maps a session type to its config URL and its cache file prefix; SZM and OEWA each have their
 * own values.
 */
package de.daltalix.lib;

public abstract class SessionTypeUtil {

    public static boolean isSzm(IOLSessionType sessionType) {
        return (sessionType == IOLSessionType.SZM);
    }

    public static String getConfigUrl(IOLSessionType sessionType) {
        // Other types get an empty URL, which new URL in ConfigLoader rejects with a
        // MalformedURLException.
        if (sessionType == IOLSessionType.SZM)
            return "https://config.example/appcfg.php";
        else if (sessionType == IOLSessionType.OEWA)
            return "https://config-at.example/appcfg.php";
        else return "";
    }

    public static String getCachePrefix(IOLSessionType sessionType) {
        // Other types share unprefixed cache file names.
        if (sessionType == IOLSessionType.SZM)
            return "szm_";
        else if (sessionType == IOLSessionType.OEWA)
            return "oewa_";
        else return "";
    }
}
