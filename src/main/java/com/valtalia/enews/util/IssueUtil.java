package com.valtalia.enews.util;

import com.valtalia.enews.settings.CCISettingsManager;

/**
 * Decisions about an issue's content.
 */
public final class IssueUtil {
    private IssueUtil() {
    }

    /** An article is shown from its online URL when the feature is on and it has one. */
    public static boolean shouldShowOnlineArticle(String onlineUrl) {
        return CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableOnlineArticle()
                && !HTMLParserUtil.isEmpty(onlineUrl);
    }

    /** True when the text is one or more digits only. */
    public static boolean isOnlyDigit(String text) {
        return text != null && text.matches("\\d+");
    }
}
