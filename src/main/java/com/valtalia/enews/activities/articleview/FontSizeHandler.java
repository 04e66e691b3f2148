/*
 * Keeps the article text zoom as a percentage inside a small CSS file and reads it back by parsing
 * that file, so the file is the only record of the size. Increase and decrease read the current
 * value, step it by 10 and rewrite the whole file.
 */
package com.valtalia.enews.activities.articleview;

import android.util.Log;

import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.FileManager;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FontSizeHandler {

    private static final String TAG = "FontSizeHandler";
    private static final String cssName = "fontsizes.css";

    /**
     * Read and write happen under the class lock, so two concurrent increases step the size twice
     * instead of both writing the same value.
     */
    public static synchronized void increaseFontSize() {

        Log.i(TAG,"Increasing font size");

        writeNewFontSizes(currentFontSize()+10);

    }

    public static synchronized void decreaseFontSize() {

        Log.i(TAG,"Decreasing font size");

        writeNewFontSizes(currentFontSize()-10);
    }

    private static void writeNewFontSizes(int newFontSize) {

        // Clamps to 30..200, e.g. 25 becomes 30 and 210 becomes 200.
        newFontSize = Math.max(30,Math.min(200,newFontSize));

        Log.i(TAG,"Updating font size: '" + newFontSize + "'");

        String fileContents =
                "html {\n" +
                        "    -webkit-text-size-adjust:"+newFontSize+"%;\n" +
                        "}";

        FileBatchIO.write(fileContents,cssName);
    }


    public static synchronized int currentFontSize() {
        String cssText = FileBatchIO.readText(cssName);
        return fontSizeFromCss(cssText);
    }

    public static int fontSizeFromCss(String cssText) {

        int fontSize = 100;

        // Newlines are removed first because . does not match them; the default file then reads
        // "html {    -webkit-text-size-adjust:100%;}" and group 1 is "100".
        Matcher m = Pattern.compile(
                        ".*adjust:([\\d]+)%;.*"
                ).matcher(
                        cssText.replace("\n","")
                );

        if (m.matches()) {
            try {
                // A digit run too long for an int throws here and, like CSS that does not match,
                // leaves the default of 100.
                fontSize = Integer.parseInt(m.group(1));
            } catch (NumberFormatException e) {
                Log.e(TAG, "Could not parse current font size from '" + cssText + "'");
            }
        } else {
            Log.e(TAG, "Could not parse current font size from '" + cssText + "'");
        }
        return fontSize;

    }

    public static synchronized void createFontSizesCssIfNotExists() {
        File cssFile= FileManager.getInstance().getFile(cssName);

        // An existing file keeps its size; only a missing file gets the 100% default.
        if (!cssFile.exists()) {

            String fileContents =
                            "html {\n" +
                            "    -webkit-text-size-adjust:100%;\n" +
                            "}";
            FileBatchIO.write(fileContents,cssFile);
        }
    }

}
