/*
 * Per-issue view of the embed-kit settings. The three overridden getters return the values parsed
 * into the issue's CCIIssueSettings rather than the app-wide values, and any other setting is left
 * to the base class built from the context.
 */
package com.valtalia.enews.settings;

import android.content.Context;

import com.valtalia.enews.model.Issue;

public class CCIEmbedKitIssueSettings extends CCIEmbedKitSettings {

    private CCIIssueSettings mCCIIssueSettings;

    public CCIEmbedKitIssueSettings(Context context, Issue issue) {
        super(context);

        // The issue's settings object is captured once, and all three getters below read from it.
        mCCIIssueSettings = issue.getCCIIssueSettings();
    }

    @Override
    public double getIssueMaxZoomFactor() {
        return mCCIIssueSettings.getIssueMaxZoomFactor();
    }

    @Override
    public int getIssuePreviewHtmlBackgroundColor() {
        return mCCIIssueSettings.getIssuePreviewHtmlBackgroundColor();
    }

    @Override
    public int getIssuePreviewLandscapeGutterWidth() {
        return mCCIIssueSettings.getIssuePreviewLandscapeGutterWidth();
    }
}
