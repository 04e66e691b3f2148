/*
 * Keeps library statistics, currently the count of dropped events, as a JSON object in a
 * checksummed file under the app's daltalix folder. loadStats reads and verifies that file and
 * falls back to empty stats on any failure. addDroppedEvents changes the in-memory object and then
 * writes the whole object back through saveStats.
 */
package de.daltalix.lib;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class IOLStats {

    public final Context context;
    /**
     * Changed in place by addDroppedEvents and written to disk after each change.
     */
    public final JSONObject stats;

    public IOLStats(Context context, JSONObject stats) {
        this.context = context;
        this.stats = stats;
    }

    /**
     * Load internal IOLib stats.
     *
     * @param context Application context.
     * @return IOLStats from saved stats file.
     */
    public static IOLStats loadStats(Context context, IOLSessionType sessionType) {
        FileInputStream fis = null;
        File daltaLixFolder = new File(context.getFilesDir(), "daltalix");
        try {
            // saveStats uses the same fixed file name, and it is the same for every session type;
            // sessionType is used only in the checksum check.
            File file = new File(daltaLixFolder, "9373037302820");
            fis = new FileInputStream(file);
            // The \\A delimiter makes next() return the whole file as one token; an empty file
            // throws NoSuchElementException, which the generic catch below handles.
            Scanner scanner = new Scanner(fis).useDelimiter("\\A");
            String jsonStats = scanner.next();

            if (jsonStats.length() > 0) {
                // When the checksum fails, the file's content is discarded and the method falls
                // through to empty stats.
                if (!ChecksumFiles.checkCrc(file, jsonStats, sessionType)) {
                    Logger.error("CRC check on iol stats(" + file.getName() + ") failed! " +
                            "Discarding corrupted events!");
                } else {
                    try {
                        // A top-level JSON value that is not an object fails the cast, and the
                        // generic catch handles it.
                        return new IOLStats(context, (JSONObject) new JSONTokener(jsonStats).nextValue());
                    } catch (JSONException e) {
                        Logger.error(e + " when parsing iol stats(" + file.getName() + "):" + e.getMessage());
                    } catch (Exception e) {
                        Logger.error(e + " when parsing iol stats(" + file.getName() + "):" + e.getMessage());
                    }
                }
            }

        } catch (FileNotFoundException e) { /* Will result in an empty JSONObject being returned */
        } catch (Exception e) {
            Logger.error(e + " when reading iol stats: " + e.getMessage());
        } finally {
            if (fis != null) {
                try {fis.close();} catch (IOException e) {DebugLog.logError(e + " while closing IOLStats inputstream");}
            }
        }
        // When something doesn't work, we always return a new (empty) IOLStats object.
        return new IOLStats(context, new JSONObject());
    }

    /**
     * Save IOLib Stats to JSON File.
     *
     * @param context Application context.
     * @param iolStats stats to save.
     */
    public static void saveStats(Context context, JSONObject iolStats) {
        File daltaLixFolder = new File(context.getFilesDir(), "daltalix");
        // Creates the folder when needed; loadStats does not, and a missing file there is caught.
        if (!daltaLixFolder.exists()) daltaLixFolder.mkdirs();
        ChecksumFiles.writeJsonFile(
                new File(daltaLixFolder, "9373037302820"),
                iolStats
        );
    }

    public long getOverallDroppedEvents() {
        // A missing key reads as 0, so new stats start counting from zero.
        return stats.optLong("overallDroppedEvents", 0);
    }

    /**
     * Increment the total dropped events by <code>delta</code>
     */
    public void addDroppedEvents(long delta) {
        Logger.verboseWithTag("ExampleAnalytics", "Add " + delta + " dropped events");

        // For a stored count of 5 and a delta of 3, the new count is 8.
        final long overallDroppedEvents = getOverallDroppedEvents() + delta;

        try {
            this.stats.put("overallDroppedEvents", overallDroppedEvents);
        } catch (JSONException e) {
            Logger.error(e + " when incrementing overallDroppedEvents: " + e.getMessage());
        } catch (Exception e) {
            Logger.error(e + " when incrementing overallDroppedEvents: " + e.getMessage());
        }

        // Saves on every call, even when the put failed, and rewrites the whole stats file each
        // time.
        IOLStats.saveStats(this.context, this.stats);
    }

}
