package com.smartadserver.android.library.coresdkdisplay.util;

import java.util.Map;

/** Stand-in for the Smart AdServer SDK (not served by any registry): fills the [NAME] macros of a tracking url. */
public final class MacroUtils {
    private MacroUtils() {
    }

    public static String replaceMacros(String url, Map<String, String> macros) {
        String result = url;
        for (Map.Entry<String, String> macro : macros.entrySet()) {
            result = result.replace("[" + macro.getKey() + "]", macro.getValue());
        }
        return result;
    }
}
