/*
 * Fetches the portal's offline archive in the background and, when a new copy arrives, unpacks it
 * and swaps it in for the current offline folder. The request carries the ETag stored from the
 * last successful install, so an unchanged archive yields a not-modified result and no file work.
 * The new ETag is stored only after the unzip and folder swap finish without an I/O error.
 */
package com.valtalia.enews.protocol.http;

import android.os.AsyncTask;
import android.util.Log;

import com.valtalia.enews.protocol.internal.InternalURLHandler;
import com.valtalia.enews.util.FileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * OfflineDownloader         Manages downloading of the offline archive.
 */
public class OfflineDownloader extends AsyncTask<Void, Void, Void> {

    private static final int BUFFER_SIZE = 8192;
    private String portalUrl;
    private HttpFileDownloader httpFileDownloader;

    public OfflineDownloader(String portalUrl) {
        this.portalUrl = portalUrl;

        this.httpFileDownloader = new HttpFileDownloader();
    }

    @Override
    public Void doInBackground(Void... dummy) {
        // Plain concatenation, so portalUrl must already end with a slash.
        String offlineUrl = portalUrl + "offline.zip";
        File offlineArchiveFile = FileManager.getInstance().getFile("offline.zip");
        // The archive URL doubles as the refresh URL, no extra headers are sent, and this overload
        // deletes any old archive before writing the new one directly.
        HttpFileDownloader.Result r = httpFileDownloader.get(offlineUrl, offlineUrl, InternalURLHandler.getOfflineETag(), Collections.EMPTY_MAP, offlineArchiveFile);

        if (r instanceof HttpFileDownloader.SuccesResult) {
            HttpFileDownloader.SuccesResult succesResult = (HttpFileDownloader.SuccesResult)r;

            File oldFolder = FileManager.getInstance().getFile("offline");
            File tempFolder = FileManager.getInstance().getTempFile(oldFolder);
            // Clears whatever an earlier interrupted run left at the temp location.
            FileManager.getInstance().delete(tempFolder);

            try {
                // Entries are extracted under the temp folder's parent directory; the old folder
                // is deleted and replaced only after this returns without an exception.
                unzip(offlineArchiveFile, tempFolder.getParent());
                // replace old by new
                FileManager.getInstance().delete(oldFolder);
                tempFolder.renameTo(oldFolder);

                // On any unzip error this line is skipped, so the old ETag stays and the next run
                // requests the archive again.
                InternalURLHandler.storeOfflineETag(succesResult.eTag);
            } catch (IOException e) {
                Log.e(this.getClass().toString(), "Offline.zip unzipping failed", e);
                // Removes a half-extracted temp folder; the old offline folder is left in place.
                FileManager.getInstance().delete(tempFolder);
            }
        } else if (r instanceof HttpFileDownloader.NotModifiedResult) {
            Log.i(this.getClass().toString(), "Offline.zip not modified");
        } else if (r instanceof HttpFileDownloader.FailedResult) {
            HttpFileDownloader.FailedResult failedResult = (HttpFileDownloader.FailedResult)r;
            Log.i(this.getClass().toString(), "Offline.zip download failed: " + failedResult.message);
        }

        return null;
    }

    /**
     * Extracts every entry under targetPath, refusing any entry whose canonical path leaves that
     * folder.
     */
    private void unzip(File zippedFile, String targetPath) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zippedFile));
        try {
        ZipEntry zipEntry = null;
        String targetCanonicalPath = new File(targetPath).getCanonicalPath();

        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            String fileName = zipEntry.getName();
            File newFile = new File(targetPath + File.separator + fileName);

            String newFileCanonicalPath = newFile.getCanonicalPath();
            // For example, an entry named ../x resolves beside the target folder, fails both tests
            // and aborts the unzip; entries already written stay on disk.
            if (!newFileCanonicalPath.equals(targetCanonicalPath)
                    && !newFileCanonicalPath.startsWith(targetCanonicalPath + File.separator)) {
                zipInputStream.close();
                throw new IOException("Zip entry is outside of the target folder: " + fileName);
            }

            // Creates parent folders for files whose directory entries are absent or come later in
            // the archive.
            new File(newFile.getParent()).mkdirs();

            if(zipEntry.isDirectory()) {
                newFile.mkdirs();
            } else {
                FileOutputStream fileOutputstream = new FileOutputStream(newFile);

                try {
                    while (true) {
                        int read = 0;
                        // Same fill-then-write loop as the downloader: a short fill marks the end
                        // of the current entry.
                        while (read < BUFFER_SIZE) {
                            int delta = zipInputStream.read(buffer, read, BUFFER_SIZE - read);
                            if (delta > -1) {
                                read += delta;
                            } else {
                                break;
                            }
                        }

                        fileOutputstream.write(buffer, 0, read);

                        if (read < BUFFER_SIZE) {
                            break;
                        }
                    }
                } finally {
                    fileOutputstream.close();
                }
            }
            zipInputStream.closeEntry();
        }
        } finally {
            // Closes the stream on every path, including after the early close above.
            zipInputStream.close();
        }
    }
}
