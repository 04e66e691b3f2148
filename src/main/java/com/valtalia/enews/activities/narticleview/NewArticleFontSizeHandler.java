/*
 * Keeps the article font size as a CSS file holding a single -webkit-text-size-adjust percentage,
 * stored either once globally or under the issue's OPS folder, depending on a setting. init must
 * run first: it records the issue id and creates a 100% file if none exists. changeFontSize maps a
 * five-step index to a percentage and rewrites the file, and the read methods parse the percentage
 * back. The single enum constant holds the issue id and the last known percentage; init and the
 * write methods are synchronized, the read methods are not.
 */
package com.valtalia.enews.activities.narticleview;

import android.util.Log;

import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.FileManager;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum NewArticleFontSizeHandler{
    INSTANCE;
    private final static String cssName = "fontsizes.css";

    private static final String TAG = NewArticleFontSizeHandler.class.getName();

    private String mIssueId;
    private int currentFontSize;

    /**
     * Removes newlines, then captures the digits between 'adjust:' and '%;'. The default file
     * content yields 100, and a file containing 'adjust:115%;' yields 115. A mismatch or an
     * unparsable number is logged and falls back to 100.
     */
    private static int fontSizeFromCss(String css) {
        final Pattern pattern = Pattern.compile(".*adjust:([\\d]+)%;.*");
        // Remove newline for easier regex
        final Matcher matcher = pattern.matcher(css.replace("\n", ""));

        if (matcher.matches()) {
            try {
                return Integer.parseInt(matcher.group(1));
            } catch (final NumberFormatException e) {
                Log.e(TAG, "Could not parse current font size from '" + css + "'");
            }
        } else {
            Log.e(TAG, "Could not parse current font size from '" + css + "'");
        }

        return 100;
    }

    /**
     * The per-issue path depends on mIssueId, so it only points at an issue's folder after init
     * has run.
     */
    private String getFontSizeFilePath() {
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticleViewFontSizeIsGlobal()) {
            return cssName;
        } else {
            return mIssueId + "/OPS/" + cssName;
        }
    }

    private synchronized void writeNewFontSizes(int fontSizePercentage) {
        // Clamps to the range 30 to 200 percent; for example, 250 is written as 200 and 10 as 30.
        final int newFontSize = Math.max(30, Math.min(200, fontSizePercentage));

        Log.i(TAG, "Updating font size: '" + newFontSize + "'");

        final String content = "html {\n    -webkit-text-size-adjust:" + newFontSize + "%;\n}";
        writeToFile(content);
    }

    private synchronized void writeToFile(String css) {
        FileBatchIO.write(css, FileManager.getInstance().getFile(getFontSizeFilePath()));
    }

    public synchronized void changeFontSize(int fontSizeIndex) {
        Log.i(TAG, "changing font size to font index:" + fontSizeIndex);

        // Indexes 0 to 4 map to 70, 85, 100, 115 and 130 percent; any other index keeps the
        // default of 100.
        int newFontSizePercentage = 100;
        switch (fontSizeIndex) {
            case 0: newFontSizePercentage = 70; break;
            case 1: newFontSizePercentage = 85; break;
            case 2: newFontSizePercentage = 100; break;
            case 3: newFontSizePercentage = 115; break;
            case 4: newFontSizePercentage = 130; break;
        }

        writeNewFontSizes(newFontSizePercentage);
        currentFontSize = newFontSizePercentage;
    }

    public int getCurrentFontSize() {
        return currentFontSize;
    }
    
    /**
     * Re-reads the file, refreshes the cached size and maps it back to an index. Any percentage
     * outside the five steps, such as 120 or the parse fallback, reports index 2.
     */
    public int getCurrentFontSizeIndex() {
        currentFontSize = readCurrentFontSize();
        switch(currentFontSize) {
            case 70:
                return 0;
            case 85:
                return 1;
            default:
            case 100:
                return 2;
            case 115:
                return 3;
            case 130:
                return 4;
        }
    }

    public synchronized void init(String issueId) {
        mIssueId = issueId;
        File fontSizeFile = FileManager.getInstance().getFile(getFontSizeFilePath());
        // Seeds a missing file with 100% so that later reads find a parsable value.
        if(!fontSizeFile.exists()) {
            writeToFile("html {\n    -webkit-text-size-adjust:100%;\n}");
        }
        currentFontSize = readCurrentFontSize();
    }

    public int readCurrentFontSize() {
        return fontSizeFromCss(FileBatchIO.readText(getFontSizeFilePath()));
    }
}
