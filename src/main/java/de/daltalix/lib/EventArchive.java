package de.daltalix.lib;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Persists the queued events and the events being sent in files.
 */
public final class EventArchive
{
    public final File eventsFile;
    public final File sendingFile;

    public EventArchive(Context context)
    {
        // The mkdirs result is ignored. If the folder is missing, exists() is false for both files
        // and reads return an empty array.
        File archiveFolder = new File(context.getFilesDir(), "daltalix");
        if (!archiveFolder.exists())
        {
            //noinspection ResultOfMethodCallIgnored
            archiveFolder.mkdirs();
        }

        this.eventsFile = new File(archiveFolder, "events.dat");
        this.sendingFile = new File(archiveFolder, "sending.dat");
    }

    /**
     * Loads the event archive file and returns the parsed json array. Returns an empty array if there is none.
     *
     * @param sessionType
     * 		The sessionType to load, required to access its checksum.
     * @return A non-null JSONArray.
     */
    public JSONArray loadEvents(IOLSessionType sessionType)
    {
        return readArchive(this.eventsFile, sessionType);
    }

    public final JSONArray readArchive(File file, IOLSessionType sessionType)
    {
        // The size is measured in MiB, so a file of 2097152 bytes or more is deleted unread and an
        // empty array is returned.
        if (file.exists() && (file.length() / 1024.0 / 1024.0) >= 2d) // 2MB
        {
            ChecksumFiles.deleteFiles(file);
            Logger.error("Deleted archived events, since file size >= 2MB.");
            return new JSONArray();
        }

        // The file is read only once the session type's checksum state is initialized. Otherwise
        // an empty array is returned and the file is left in place.
        if (file.exists() && ChecksumFiles.isSessionInitialized(sessionType))
        {
            StringBuilder stringFromInputStream = new StringBuilder();
            String line;
            BufferedReader bis = null;
            try
            {
                bis = new BufferedReader(new FileReader(file));
                // readLine drops line breaks, so the lines are joined without separators, and the
                // checksum is checked against this joined text.
                while ((line = bis.readLine()) != null)
                {
                    stringFromInputStream.append(line);
                }
                bis.close();

                String jsonString = stringFromInputStream.toString();

                if (jsonString.length() > 0)
                {
                    // ----------------------CRC CHECK---------------------
                    if (ChecksumFiles.checkCrc(file, jsonString, sessionType))
                    {
                        // if true, parse the json array
                        try
                        {
                            // If the top-level value is not an array, the cast throws
                            // ClassCastException. The generic handler catches it and an empty
                            // array is returned.
                            return (JSONArray)new JSONTokener(jsonString).nextValue();
                        }
                        catch (JSONException e)
                        {
                            Logger.error(e + " when parsing events(" + file.getName() + "):" + e.getMessage());
                        }
                        catch (Exception e)
                        {
                            Logger.error(e + " when parsing events(" + file.getName() + "):" + e.getMessage());
                        }
                    }
                    else
                    {
                        Logger.error("CRC check on event archive (" + file.getName()
                                + ") failed! Discarding corrupted events!");
                        // Only a failed checksum deletes the file; a parse failure leaves it on
                        // disk.
                        ChecksumFiles.deleteFiles(file);
                    }
                }
            }
            catch (FileNotFoundException e)
            {
                Logger.error(e + " when unarchiving events(" + file.getName() + "):" + e.getMessage());
            }
            catch (IOException e)
            {
                Logger.error(e + " when unarchiving events(" + file.getName() + "):" + e.getMessage());
            }
            catch (Exception e)
            {
                Logger.error(e + " when unarchiving events(" + file.getName() + "):" + e.getMessage());
            }
            catch (AssertionError e)
            {
                Logger.error(e + " when unarchiving events(" + file.getName() + "):" + e.getMessage());
            }
        }
        // Every failure path ends here, so callers always receive a non-null array.
        return new JSONArray();
    }

    /**
     * Writes the JSONArray that is passed to the internal archive file.
     *
     * @param file  The file to write the data to.
     * @param array
     * 		The JSONArray containing all events from the current queue.
     * @param cfg
     * 		The configuration of the session.
     */
    public final boolean writeArchive(File file, JSONArray array, IOLConfig cfg)
    {
        // A null cfg skips age trimming and writes the array unchanged.
        if (cfg != null)
        {
            // filter events that are older than configured
            array = EventTrimmer.filterByAge(array, cfg.getCacheTime()); // in it we already print some logging info
        }

        String arrayText = array.toString();
        return ChecksumFiles.writeFile(file, arrayText);
    }

    /**
     * Writes the JSONArray that is passed to the internal archive file.
     *
     * @param array
     * 		The JSONArray containing all events from the current queue.
     * @param  cfg
     * 		The configuration of the session.
     */
    public boolean saveEvents(JSONArray array, IOLConfig cfg)
    {
        // A null array writes nothing, leaves any existing file untouched and returns false.
        if (array != null)
        {
            return writeArchive(this.eventsFile, array, cfg);
        }
        else
        {
            return false;
        }
    }

    /**
     * Loads sending.dat and returns a JSONArray of the contained data. If there is no file, the array will be empty.
     *
     * @param sessionType
     * 		The sessionType to load, required to access its checksum.
     */
    public JSONArray loadSending(IOLSessionType sessionType)
    {
        return readArchive(this.sendingFile, sessionType);
    }

    public void clearSending()
    {
        if (hasSending())
        {
            ChecksumFiles.deleteFiles(this.sendingFile);
        }
    }

    /**
     * Save sending to sending.dat.
     *
     * @param sending
     * 		The JSONArray to store into sending.dat.
     *
     */
    public boolean saveSending(JSONArray sending, IOLConfig cfg)
    {
        if (sending != null)
        {
            return writeArchive(this.sendingFile, sending, cfg);
        }
        else
        {
            return false;
        }
    }

    /**
     * Checks if the sending.dat file exists.
     */
    public boolean hasSending()
    {
        return this.sendingFile.exists();
    }
}
