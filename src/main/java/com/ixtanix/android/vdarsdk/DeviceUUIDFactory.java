/*
 * Derives one UUID per app install. The UUID is kept in a static field and in a shared-preferences
 * file, so later instances and later processes reuse the first value. The constructor does all the
 * work under a class lock, and getDeviceUuid only reads the static. A stored string wins.
 * Otherwise the UUID is a name-based hash of the Android ID, or of a MAC address, or a random
 * value, and whichever is chosen is written back to the preferences.
 */
package com.ixtanix.android.vdarsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceUUIDFactory {
    public static final String PREFS_FILE = "device_id.xml";
    public static final String PREFS_DEVICE_ID = "device_id";
    /**
     * Shared by every instance. The first constructor that finds it null sets it, and nothing in
     * this class resets it.
     */
    public static UUID uuid;

    public DeviceUUIDFactory(Context context) {
        // Little optimization: cache UUID to avoid any check and thread synchronization
        if (uuid == null) {
            synchronized (DeviceUUIDFactory.class) {
                // The second null check is needed because another thread may have filled the field
                // while this one waited for the lock.
                if (uuid == null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, 0);
                    final String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id != null) {
                        // Use the ids previously computed and stored in the prefs file
                        uuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // Use the Android ID unless it's broken, in which case fallback on the MAC address,
                        // unless it's not available, then fallback on a random number which we store
                        // to a prefs file
                        try {
                            // The Android ID is rejected when it is null, shorter than 15
                            // characters, or equal to the listed constant. A 16-character id that
                            // is not that constant passes.
                            if (androidId == null || "9774d56d682e549c".equals(androidId) || androidId.length() < 15) {
                                String mac = getMACAddress(context);
                                // An empty MAC string or the listed placeholder address is not
                                // used as a seed.
                                if (mac != null && mac.length() > 0 && !"02:00:00:00:00:00".equals(mac)) {
                                    // nameUUIDFromBytes builds an MD5-based version 3 UUID, so the
                                    // same MAC string always maps to the same UUID.
                                    uuid = UUID.nameUUIDFromBytes(mac.getBytes("utf8"));
                                } else {
                                    // The random value stays stable only because it is written to
                                    // the preferences below.
                                    uuid = UUID.randomUUID();
                                }
                            } else {
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            }
                        } catch (Exception e) {
                            // Fallback to mac address or random id anyway...
                            try {
                                // The second attempt repeats the Wi-Fi MAC path, because the
                                // exception may have come from the Android ID branch.
                                String mac = getMACAddress(context);
                                if (mac != null && mac.length() > 0 && !"02:00:00:00:00:00".equals(mac)) {
                                    uuid = UUID.nameUUIDFromBytes(mac.getBytes("utf8"));
                                } else {
                                    uuid = UUID.randomUUID();
                                }
                            } catch (Exception e2) {
                                try {
                                    // The third attempt bypasses WifiManager and reads the first
                                    // network interface. There is no placeholder check here.
                                    String mac = getMACAddressNotConnected();
                                    if (mac != null && mac.length() > 0) {
                                        uuid = UUID.nameUUIDFromBytes(mac.getBytes("utf8"));
                                    } else {
                                        uuid = UUID.randomUUID();
                                    }
                                } catch (Exception e3) {
                                    // This is the last resort when every MAC path has thrown.
                                    uuid = UUID.randomUUID();
                                }
                            }
                        }
                        // Write the value out to the prefs file
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
                    }
                }
            }
        }
    }

    /**
     * Returns the MAC reported for the Wi-Fi connection. When the service or the connection info
     * is missing, it falls back to the interface scan, so the result may be null, empty or a
     * colon-separated hex string.
     */
    private String getMACAddress(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return getMACAddressNotConnected();
        }
        WifiInfo info = manager.getConnectionInfo();
        if (info == null) {
            return getMACAddressNotConnected();
        }
        return info.getMacAddress();
    }

    /**
     * Formats the first interface's hardware address as uppercase hex pairs joined by colons. It
     * returns empty when that interface has no address. It returns null when there are no
     * interfaces or when any exception is caught.
     */
    public static String getMACAddressNotConnected() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Only the first network interface is considered
            for (NetworkInterface nif : all) {
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (int i = 0; i < macBytes.length; i++) {
                    // %02X on a byte adds 256 to negative values, so -85 prints as "AB" and 10
                    // prints as "0A".
                    res1.append(String.format("%02X:", macBytes[i]));
                }
                // The guard covers a zero-length address. Otherwise this drops the trailing colon,
                // so "0A:1B:" becomes "0A:1B".
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }

        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Once any constructor has finished, this is the same value for every instance.
     */
    public UUID getDeviceUuid() {
        return uuid;
    }
}
