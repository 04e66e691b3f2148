/*
 * Builds the display settings for one issue from its JSON object. It starts from the app-wide
 * embed-kit defaults and overrides each value whose key is present. The defaults come from
 * CCISettingsManager.INSTANCE, whose settings stay null until its init has run, so constructing
 * this earlier throws a NullPointerException. Malformed values for the gutter width or the colour
 * make the constructor throw.
 */
package com.valtalia.enews.settings;

import android.graphics.Color;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CCIIssueSettings {
    private int mIssuePreviewHtmlBackgroundColor;
    private int mIssuePreviewLandscapeGutterWidth;
    /**
     * Stays -1 when the JSON has no MaxZoomFactor or rounding fails; unlike the other two fields
     * it has no app-wide default.
     */
    private double mIssueMaxZoomFactor = -1;

    public CCIIssueSettings(JSONObject issueJSON) throws JSONException {
        CCIEmbedKitSettings ccIEmbedKitSettings = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings();
        mIssuePreviewLandscapeGutterWidth = ccIEmbedKitSettings.getIssuePreviewLandscapeGutterWidth();
        mIssuePreviewHtmlBackgroundColor = ccIEmbedKitSettings.getIssuePreviewHtmlBackgroundColor();

        if (issueJSON.has("LadscapeGutterWidth")) {
            mIssuePreviewLandscapeGutterWidth = issueJSON.getInt("LadscapeGutterWidth");
        }

        if (issueJSON.has("HTMLBackgroundColor")) {
            String hexBackgroundColor = issueJSON.getString("HTMLBackgroundColor");
            // A leading # is added when absent, so "FF0000" and "#FF0000" give the same colour;
            // Color.parseColor throws IllegalArgumentException on text it cannot read, and nothing
            // here catches it.
            String edited = (hexBackgroundColor.startsWith("#")) ? hexBackgroundColor : "#" + hexBackgroundColor;
            mIssuePreviewHtmlBackgroundColor = Color.parseColor(edited);
        }

        if (issueJSON.has("MaxZoomFactor")) {
            double maxZoomFactor = issueJSON.getDouble("MaxZoomFactor");
            // Values above 10 are clamped to 10. Any other value is rounded to at most two
            // decimals, so 1.5678 becomes 1.57.
            if (maxZoomFactor <= 10) {//maxZoomFactor cannot be greater than 10
                try {
                    // Locale.US fixes the decimal separator as a period, so Double.valueOf can
                    // parse the formatted text on devices set to other locales.
                    DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    mIssueMaxZoomFactor = Double.valueOf(decimalFormat.format(maxZoomFactor));
                } catch (IllegalArgumentException iae) {
                    Log.e(CCIIssueSettings.class.getName(), "failed to cast max zoom factor.", iae);
                }
            } else {
                mIssueMaxZoomFactor = 10;
            }
        }
    }

    public double getIssueMaxZoomFactor() {
        return mIssueMaxZoomFactor;
    }

    public int getIssuePreviewHtmlBackgroundColor() {
        return mIssuePreviewHtmlBackgroundColor;
    }

    public int getIssuePreviewLandscapeGutterWidth() {
        return mIssuePreviewLandscapeGutterWidth;
    }
}
