/*
 * Enum singleton holding the app-wide embed-kit settings. init builds them once from the
 * application context, and getCCIEmbedKitSettings returns null until init has been called.
 * Per-issue settings are created fresh on every request and are never cached.
 */
package com.valtalia.enews.settings;

import android.content.Context;

import com.valtalia.enews.model.Issue;

public enum CCISettingsManager {
    INSTANCE;

    private CCIEmbedKitSettings mCCIEmbedKitSettings;

    private void initializeSettings(Context context) {
        mCCIEmbedKitSettings = new CCIEmbedKitSettings(context);
    }

    public CCIEmbedKitIssueSettings getCCIEmbedKitIssueSettings(Context context, Issue issue) {
        return new CCIEmbedKitIssueSettings(context, issue);
    }

    public CCIEmbedKitSettings getCCIEmbedKitSettings() {
        return mCCIEmbedKitSettings;
    }

    public void init(Context context) {
        // Passing the application context means the held settings do not keep an activity alive.
        initializeSettings(context.getApplicationContext());
    }

}
