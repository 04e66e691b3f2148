package com.ixtanix.android.vdarsdk;

import java.util.Locale;

/**
 * Texts the SDK shows. They are written in English, the SDK's only language here, so a text is
 * shown as written whatever language is forced.
 */
public final class Translator {
    private static String language = Locale.getDefault().getLanguage();

    private Translator() {
    }

    /**
     * Uses this language instead of the device's; null goes back to the device's.
     */
    public static void forceLanguage(String languageCode) {
        language = languageCode != null ? languageCode : Locale.getDefault().getLanguage();
    }

    public static String translate(String text) {
        return text;
    }
}
