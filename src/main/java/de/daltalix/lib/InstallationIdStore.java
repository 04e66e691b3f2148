/*
 * Provides a per-installation identifier. On first use a random UUID is written to installation.id
 * in a daltalix folder under the app's files directory, and later calls read that file. After a
 * successful read the value is cached in a static field, so the file is not read again in that
 * process.
 */
package de.daltalix.lib;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public abstract class InstallationIdStore {
    public static String cachedInstallationId;

    public static String getInstallationId(Context context) {
        if (cachedInstallationId == null) {
            File dir = new File(context.getFilesDir(), "daltalix");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "installation.id");
            try {
                if (!file.exists()) {
                    // this is the first start or the installation id was removed
                    createIdFile(file);
                }
                cachedInstallationId = readIdFile(file);
            } catch (Exception e) {
                Logger.error(e + " when reading/writing installationId: " + e.getMessage());
            }
        }
        return cachedInstallationId;
    }

    public static String readIdFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        byte[] content = new byte[(int) f.length()];
        f.readFully(content);
        f.close();
        // Decodes with the platform default charset, matching the encoding used by createIdFile.
        return new String(content);
    }

    public static void createIdFile(File file) throws IOException {
        FileOutputStream fout = new FileOutputStream(file);
        String uuid = UUID.randomUUID().toString();
        fout.write(uuid.getBytes());
        fout.close();
    }
}
