/*
 * Chooses the config a session type uses. Debug builds take a local resource file. Otherwise a
 * fresh config is downloaded once the cached copy's expiry date has passed; failing that, the
 * cached file is used, and failing that, the resource default. ConfigExpiry keeps the expiry date
 * in a per-session file, and computing a new expiry also writes it, so each server response moves
 * the next attempt forward. prefetchConfig seeds the cache from resources when no cached file
 * exists.
 */
package de.daltalix.lib;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigLoader {

    /**
     * Network and cache failures are logged and fall through to the next source instead of being
     * thrown.
     */
    public static IOLConfig getConfig(Context context, IOLSessionType sessionType) {
        if(BuildFlags.debugConfigEnabled) {
            DebugLog.logInfo("DEBUG_CONFIG_ENABLED is enabled. Using local config file!!");
            // Debug builds never download or touch the cache or the expiry file.
            return IOLConfig.fromResources(context, sessionType);
        } else {
            // With no expiry file, readExpiryDate returns the epoch, so a first run always counts
            // as expired and downloads.
            Date nextUpdate = ConfigExpiry.readExpiryDate(context, sessionType);
            if (new Date().after(nextUpdate)) {
                Logger.debug("Cached config has expired on " + DateFormatter.format2(nextUpdate));
                /* the time is up
                 * we need to fetch a new config file
                 */
                JSONObject jb = null;
                try {
                    jb = new RequestPayloadBuilder(context, sessionType)
                            .addApplication()
                            .addLibrary()
                            .build();
                } catch (Exception e) {
                    Logger.error(String.format("<%s> %s while building config file request: %s", sessionType, e, e.getMessage()));
                    // A request that cannot be built skips both the download and the
                    // cache-then-resources fallback below, and returns loadCurrent directly.
                    return IOLConfig.loadCurrent(context, sessionType);
                }

                // Create connection
                HttpURLConnection connection = null;

                try {
                    String configUrl = SessionTypeUtil.getConfigUrl(sessionType);

                    Logger.info(String.format("<%s> Downloading current IOLib config file... (" + configUrl + ")", sessionType));
                    URL url = new URL(configUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    // setDoOutput makes HttpURLConnection send a body, which switches the request
                    // to POST; gzip responses are accepted and unwrapped below.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
                    connection.setRequestProperty("Content-type", "application/json");
                    String jsonPayload = jb.toString();
                    Logger.verbose("JSON payload: " + jsonPayload);
                    OutputStream os = connection.getOutputStream();
                    os.write(jsonPayload.getBytes("UTF-8"));
                    os.flush();
                    os.close();
                    // getResponseCode sends the request and waits for the status; the IOLError
                    // header is logged whenever it is present, whatever the status.
                    int responseCode = connection.getResponseCode();
                    Logger.debug("HTTP status code: " + responseCode);

                    final String ioldebug = connection.getHeaderField("IOLError");
                    if (ioldebug != null) {
                        Logger.errorWithTag("IOLError", ioldebug);
                    }

                    if (responseCode >= 200 && responseCode < 300) {
                        // Only a content encoding equal to gzip is wrapped in GZIPInputStream;
                        // deflate or any other value is read as is.
                        IOLConfig iolConfig = IOLConfig.fromStream(
                                (connection.getContentEncoding() != null && connection.getContentEncoding().equals("gzip")) ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream(),
                                true,
                                sessionType
                        );
                        iolConfig.saveToCache(context, sessionType); // persist the new config
                        Logger.info(String.format("<%s> Download successful. New config file has been cached.", sessionType.state));
                        // computeExpiryDate is called inside this log message for its side effect:
                        // it stores the new expiry from the server TTL, so a TTL of 3600 puts the
                        // next download one hour away.
                        Logger.debug(String.format("<%s> New config file will be valid until " + DateFormatter.format2(ConfigExpiry.computeExpiryDate(context, iolConfig.getTtl(), sessionType)), sessionType.state));
                        return iolConfig;
                    } else if (responseCode == 304) {
                        Logger.info(String.format("<%s> Cached config is up to date.", sessionType));
                        // A 304 means the server kept the current config; it is reloaded into
                        // memory and its TTL restarts the expiry clock.
                        IOLConfig iolConfig = IOLConfig.loadCurrent(context, sessionType); // to have an in-memory object
                        Logger.debug(String.format("<%s> Updating config expiration date. Current config file will be valid until " + DateFormatter.format2(ConfigExpiry.computeExpiryDate(context, iolConfig.getTtl(), sessionType)), sessionType.state));
                        return iolConfig;
                    } else {
                        // Any other status still stores an expiry 86400 seconds ahead, which puts
                        // off the next download attempt by one day; the cache below is then used.
                        Logger.error(String.format("<%s> Error fetching current config file. Will try again, but not before " + DateFormatter.format2(ConfigExpiry.computeExpiryDate(context, (long) 86400, sessionType)), sessionType.state));
                    }
                } catch (MalformedURLException e) {
                    Logger.error(String.format("<%s> %s when creating url for sending events:%s", sessionType.state, e, e.getMessage()));
                } catch (IOException e) {
                    // connection or transfer failed; the cached config is used below
                } catch (JSONException e) {
                    Logger.error(String.format("<%s> %s while parsing config file from server: %s", sessionType.state, e, e.getMessage()));
                } catch (NoSuchElementException e) {
                    Logger.error(String.format("<%s> %s while parsing config file from server: %s", sessionType.state, e, e.getMessage()));
                } catch (Exception e) {
                    Logger.error(String.format("<%s> %s while fetching/parsing config file from server: %s", sessionType.state, e, e.getMessage()));
                } catch (AssertionError e) {
                    // AssertionError is an Error, not an Exception, so the catch above does not
                    // take it.
                    Logger.warn(e + " while fetchConfigFile()");
                } finally {
                    // Runs on every exit from the try, including the returns above, and releases
                    // the connection.
                    if (connection != null) connection.disconnect();
                }

                // Reached after a status that is neither 2xx nor 304, or after a caught failure;
                // control falls through to the cached file.
                Logger.warn(String.format("<%s> Download failed, trying to get config cache file.", sessionType.state));
            } else {
                Logger.debug(String.format("<%s> Cached config is still valid (until " + DateFormatter.format2(nextUpdate) + ")", sessionType.state));
            }

            // try using the cached file
            try {
                // Used both while the cache is still valid and after a failed download; a missing
                // or unreadable file drops to the resource config.
                IOLConfig iolConfig = IOLConfig.fromCache(context, sessionType);
                Logger.infoWithTag("<%s> Found cached config file - using it.", sessionType.state);
                return iolConfig;
            } catch (FileNotFoundException e) {
                Logger.errorWithTag("<%s> No cached config file found.", sessionType.state);
            } catch (Exception e) {
                Logger.errorWithTag("<%s> " + e + " while reading config file from cache: " + e.getMessage(), sessionType.state);
            }

            Logger.verboseWithTag("<%s> No cached config file found. Using default config from resources.", sessionType.state);

            // fall back on the resource config
            return IOLConfig.fromResources(context, sessionType);
        }
    }

    /**
     * Writes the resource config to the cache only when no cached file exists; any other read
     * error is logged and nothing is written.
     */
    public static void prefetchConfig(Context context, IOLSessionType sessionType) {
        // let's see if we have a config file that can be used
        try {
            // The loaded config is discarded; the call only tests whether a cached file can be
            // read.
            IOLConfig.fromCache(context, sessionType);
        } catch (FileNotFoundException e) {
            Logger.info("No cached config file found - initializing config cache.");

            // load the default config from resources and save to cache
            try {
                IOLConfig.fromResources(context, sessionType)
                        .saveToCache(context, sessionType);
                Logger.info("Writing config file from resources to cache.");
            } catch (Exception el) {
                Logger.error(el + " while reading config file from cache: " + el.getMessage());
            }
        } catch (Exception e) {
            Logger.error(e + " while reading config file from cache: " + e.getMessage());
        }
    }

    // Persists the date until which the cached config is valid.
    public static abstract class ConfigExpiry {
        /**
         * Shares the ConfigExpiry class lock with saveExpiryDate, so reads and writes of the
         * expiry file through these methods do not interleave.
         */
        public synchronized static Date readExpiryDate(final Context context, IOLSessionType sessionType) {
            // Defaults to the epoch, which the current time is always after, so a missing or
            // unreadable file forces a download.
            Date nextUpdate = new Date(0);
            try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(ConfigExpiry.getExpiryFile(context, sessionType)))) {
                nextUpdate = (Date) ois.readObject();
            } catch (FileNotFoundException e) {
                // no problem
            } catch (Exception e) {
                Logger.warn(e + " while saving next update date for config file.");
            }
            return nextUpdate;
        }

        /**
         * Clamps the TTL, given in seconds, to 10..86400, stores now plus that span, and returns
         * it. For example, a TTL of 5 becomes 10000 ms, 3600 becomes 3600000 ms, and 100000
         * becomes 86400000 ms. A null TTL fails on unboxing with a NullPointerException.
         */
        public static Date computeExpiryDate(final Context context, final Long ttl, IOLSessionType sessionType) {
            Date nextUpdate;
            long delta;

            // TTL is given in seconds and clamped to 10 seconds .. 1 day
            if ((ttl * 1000) < 10000L) {
                DebugLog.logWarn("ConfigTTL(" + ttl + "sec) smaller than MIN_CONFIG_TTL(10sec) - using MIN_CONFIG_TTL to calculate expiration date!");
                delta = 10000L;
            } else if ((ttl * 1000) > 86400000L) {
                DebugLog.logWarn("ConfigTTL(" + ttl + "sec) larger than MAX_CONFIG_TTL(86400sec) - using MAX_CONFIG_TTL to calculate expiration date!");
                delta = 86400000L;
            } else {
                delta = (ttl * 1000);
            }

            nextUpdate = new Date(System.currentTimeMillis() + delta);
            // Because the date is saved here, every caller updates the stored expiry, including
            // the log calls in getConfig.
            ConfigExpiry.saveExpiryDate(context, nextUpdate, sessionType);
            return nextUpdate;
        }

        public synchronized static void saveExpiryDate(final Context context, final Date nextUpdate, IOLSessionType sessionType) {
            // Write failures are only logged; the caller still gets the computed date.
            try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(ConfigExpiry.getExpiryFile(context, sessionType)))) {
                oos.writeObject(nextUpdate);
            } catch (Exception e) {
                Logger.warn(e + " while saving next update date for config file.");
            }
        }

        /**
         * Creates the daltalix folder when needed; SZM gives szm_config.ttl, OEWA gives
         * oewa_config.ttl, and any other type gives plain config.ttl.
         */
        public static File getExpiryFile(final Context context, IOLSessionType sessionType) {
            File daltaLixFolder = new File(context.getFilesDir(), "daltalix");
            if (!daltaLixFolder.exists()) daltaLixFolder.mkdirs();
            return new File(daltaLixFolder, SessionTypeUtil.getCachePrefix(sessionType) + "config.ttl");
        }

        public static Date resetExpiryDate(final Context context, IOLSessionType sessionType) {
            // Storing the epoch makes the next getConfig treat the cache as expired and download
            // again.
            Date nextUpdate = new Date(0);
            ConfigExpiry.saveExpiryDate(context, nextUpdate, sessionType);
            return nextUpdate;
        }
    }
}
