package de.daltalix.lib;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A session type's configuration, as the config server sends it (ConfigLoader) or as bundled in
 * res/raw/&lt;prefix&gt;config.json. Keys:
 * <ul>
 *     <li>configVersion, label: what the config is;</li>
 *     <li>ttl: seconds until the config is fetched again;</li>
 *     <li>eventsUrl: where EventDispatcher sends the events;</li>
 *     <li>maxBulkEvents: queued events that trigger a send without force;</li>
 *     <li>maxEventAge, cacheTime: seconds an event may wait to be sent, or to be archived;</li>
 *     <li>offlineMode, eventArchiving, automaticTcfProcessing: switches;</li>
 *     <li>tcfVendors: the vendor ids whose TCF consent is evaluated;</li>
 *     <li>hashing: MD5, SHA256 or MD5_SHA256, how device identifiers are hashed;</li>
 *     <li>disabledEvents: identifiers ("group.name") of events that are not logged.</li>
 * </ul>
 */
public final class IOLConfig {

    public enum HashingTypes {
        MD5,
        SHA256,
        MD5_SHA256
    }

    private final JSONObject json;
    private final boolean downloaded;

    private IOLConfig(JSONObject json, boolean downloaded) {
        this.json = json;
        this.downloaded = downloaded;
    }

    // region loading and storing

    /** Parses a config; downloaded tells whether it came from the config server. */
    public static IOLConfig fromStream(InputStream in, boolean downloaded, IOLSessionType sessionType) throws IOException, JSONException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new IOLConfig(new JSONObject(out.toString(StandardCharsets.UTF_8.name())), downloaded);
        } finally {
            in.close();
        }
    }

    /** The bundled config of the session type; throws when the app has none. */
    public static IOLConfig fromResources(Context context, IOLSessionType sessionType) {
        int id = defaultConfigId(context, sessionType);
        if (id == 0) {
            throw new Resources.NotFoundException("raw/" + SessionTypeUtil.getCachePrefix(sessionType) + "config");
        }
        try {
            return fromStream(context.getResources().openRawResource(id), false, sessionType);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Bundled config of " + sessionType + " is unreadable", e);
        }
    }

    public static boolean hasDefaultConfig(Context context, IOLSessionType sessionType) {
        return defaultConfigId(context, sessionType) != 0;
    }

    public static IOLConfig loadDefaultConfig(Context context, IOLSessionType sessionType) {
        return fromResources(context, sessionType);
    }

    private static int defaultConfigId(Context context, IOLSessionType sessionType) {
        return context.getResources().getIdentifier(SessionTypeUtil.getCachePrefix(sessionType) + "config", "raw", context.getPackageName());
    }

    /** The cached config; FileNotFoundException when none was cached yet. */
    public static IOLConfig fromCache(Context context, IOLSessionType sessionType) throws IOException, JSONException {
        File file = cacheFile(context, sessionType);
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        return fromStream(new FileInputStream(file), false, sessionType);
    }

    public void saveToCache(Context context, IOLSessionType sessionType) throws IOException {
        try (FileOutputStream out = new FileOutputStream(cacheFile(context, sessionType))) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void deleteCachedConfig(Context context, IOLSessionType sessionType) {
        File file = cacheFile(context, sessionType);
        if (file.exists() && !file.delete()) {
            Logger.warn("Could not delete cached config " + file.getName());
        }
    }

    /** The cached config, or the bundled one when there is no readable cache. */
    public static IOLConfig loadCurrent(Context context, IOLSessionType sessionType) {
        try {
            return fromCache(context, sessionType);
        } catch (Exception e) {
            return fromResources(context, sessionType);
        }
    }

    /** The config the running session of this type uses, else the current one on disk. */
    public static IOLConfig getConfig(Context context, IOLSessionType sessionType) {
        SessionManager manager = SessionManager.getManager(sessionType);
        if (manager != null && manager.session != null && manager.session.config != null) {
            return manager.session.config;
        }
        return loadCurrent(context, sessionType);
    }

    private static File cacheFile(Context context, IOLSessionType sessionType) {
        File folder = new File(context.getFilesDir(), "daltalix");
        if (!folder.exists()) folder.mkdirs();
        return new File(folder, SessionTypeUtil.getCachePrefix(sessionType) + "config.json");
    }
    // endregion

    // region values
    public int getConfigVersion() {
        return json.optInt("configVersion", 0);
    }

    public String getLabel() {
        return json.optString("label", "") + (downloaded ? " (downloaded)" : "");
    }

    public Long getTtl() {
        return json.optLong("ttl", 86400L);
    }

    public String getEventsUrl() {
        return json.optString("eventsUrl", "");
    }

    public int getMaxBulkEvents() {
        return json.optInt("maxBulkEvents", 1);
    }

    public int getMaxEventAge() {
        return json.optInt("maxEventAge", 604800);
    }

    public int getCacheTime() {
        return json.optInt("cacheTime", 604800);
    }

    public boolean isOfflineModeEnabled() {
        return json.optBoolean("offlineMode", false);
    }

    public boolean isEventArchivingEnabled() {
        return json.optBoolean("eventArchiving", true);
    }

    public boolean isAutomaticTcfProcessingEnabled() {
        return json.optBoolean("automaticTcfProcessing", false);
    }

    public List<Integer> getTcfVendors() {
        JSONArray vendors = json.optJSONArray("tcfVendors");
        if (vendors == null) {
            return Collections.emptyList();
        }
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < vendors.length(); i++) {
            result.add(vendors.optInt(i));
        }
        return result;
    }

    public HashingTypes getClientConfig() {
        try {
            return HashingTypes.valueOf(json.optString("hashing", HashingTypes.SHA256.name()));
        } catch (IllegalArgumentException e) {
            return HashingTypes.SHA256;
        }
    }

    public boolean isEventEnabled(String group, String name) {
        JSONArray disabled = json.optJSONArray("disabledEvents");
        if (disabled != null) {
            String identifier = group + "." + name;
            for (int i = 0; i < disabled.length(); i++) {
                if (identifier.equals(disabled.optString(i))) {
                    return false;
                }
            }
        }
        return true;
    }
    // endregion

    @Override
    public String toString() {
        return json.toString();
    }
}
