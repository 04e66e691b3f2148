package com.ixtanix.android.vdarsdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixtanix.android.vdarsdk.jni.Context;
import com.ixtanix.android.vdarsdk.jni.ContextController;
import com.ixtanix.android.vdarsdk.jni.StringVectorIterator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Class that represents available contexts.
 * 
 */
public final class VDARContext extends Observable {

    public static final String TAG = "VDARContext";

    public String remoteID = null;

    public String name = null;

    public String contextPath = null;

    public String description = null;

    public String notifTitle = null;

    public String notifMessage = null;

    public Date lastModified = null;

    public ArrayList<String> contextFiles = new ArrayList<String>();

    /**
     * This class is internally used to transmit state information during the
     * download of a context file.
     */
    public final class ContextObserverUpdateInfo {

        public static final int COMPLETED = 0;

        public static final int IN_PROGRESS = 1;

        public int status;

        public float progress = 1.0f;

        public String error = null;
        
        public String filename = null;

        /**
         * Returns the state of the download.
         * 
         * @return true if download is completed.
         */
        public boolean isCompleted() {
            return status == COMPLETED;
        }

        /**
         * Returns the current download progress, from 0 to 1 (0 meaning that
         * nothing as been done, and 1 meaning that the download has completed).
         * If the file was already present locally, returns 1.
         * 
         * @return current value of the download progress.
         */
        public float getProgress() {
            return progress;
        }

        /**
         * Returns the current state of the download.
         * 
         * @return status
         */
        public int getStatus() {
            return status;
        }

        /**
         * Returns an error message if the file could not have been fully
         * downloaded. Returns null if there is no error.
         * 
         * @return error message if applicable.
         */
        public String getError() {
            return error;
        }

        /**
         * Returns the file path where downloaded file is located. If file is not available yet, null will be returned.
         * 
         * @return file path or null
         */
        public String getDownloadedFilePath() {
            return filename;
        }
    }

    public VDARContext(Context context) {
        remoteID = context.getRemoteId();
        // The native timestamp is in seconds. Multiplying by 1000L in long arithmetic gives
        // milliseconds, e.g. 1,000,000 s becomes 1,000,000,000 ms.
        lastModified = new Date(context.getLastUpdated()*1000L);
        // An empty ID is stored as null, so it counts as "no remote context" in equals, activate
        // and the thumbnail fetch.
        if (remoteID != null && remoteID.length() == 0) {
            remoteID = null;
        }
        name = context.getName();
        contextPath = context.getContextPath();
        description = context.getDesc();
        notifMessage = context.getNotifMessage();
        notifTitle = context.getNotifTitle();

        // File names are copied into a Java list so the native vector is not needed later.
        StringVectorIterator iter = context.getContextFiles().iterator();
        while (iter.hasNext()) {
            Object file = iter.next();
            contextFiles.add(file.toString());
        }
    }

    /**
     * Programmaticly activates this context in order to detect markers defined
     * for this context model. The action is performed asynchronously.
     */
    public void activate() {
        VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
            @Override
            public void run() {
                // This runs on the rendering thread. If the context cannot be loaded, the call
                // does nothing.
                Context context = ContextController.getInstance()
                        .loadContext(remoteID);
                if (context != null) {
                    context.activate();
                }
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof VDARContext)) {
            return false;
        }
        VDARContext other = (VDARContext) o;
        // Two contexts without a remote ID are never equal, not even to themselves.
        return remoteID != null && remoteID.equals(other.remoteID);
    }

    @Override
    public int hashCode() {
        return remoteID == null ? 0 : remoteID.hashCode();
    }

    /**
     * Fetches a file that is part of the context, identified by its name. If
     * the file is not part of the context, false is returned. If an error
     * occurs during its fetch, the observer receives the error and a null
     * file path.
     * 
     * @param filename
     *            file name (can be obtained with getContextFiles()).
     * @param obs
     *            observer receiving updates of the download state.
     * @return true if the file is part of the context.
     */
    public boolean getContextFile(String filename,
            final Observer obs) {
        // The name must match an entry of contextFiles exactly.
        if (!contextFiles.contains(filename)) {
            // Not part of the context files
            return false;
        }
        // Create cache directory
        new File(contextPath + "/cache/modelfiles").mkdirs();
        // The cache directory is created just before, so the download has a folder to write into.
        final File imgFile = new File(contextPath + "/cache/modelfiles/"
                + filename);
        final ContextObserverUpdateInfo obsInfo = new ContextObserverUpdateInfo();
        // A cached file is reported at once, on the caller's thread, and no network access
        // happens.
        if (imgFile.exists()) {
            if (obs != null) {
                obsInfo.status = ContextObserverUpdateInfo.COMPLETED;
                obsInfo.filename = imgFile.getAbsolutePath();
                obsInfo.progress = 1;
                obs.update(this, obsInfo);
            }
        } else {
            //Not available locally, fetch it
            obsInfo.status = ContextObserverUpdateInfo.IN_PROGRESS;
            // The file is fetched even when obs is null; only the notifications are skipped. The
            // return value does not reflect download errors, which reach the observer instead.
            VDARRemoteController.getInstance().fetchModelFileAsynchronously(
                    remoteID, filename, imgFile, new Observer() {

                        @Override
                        public void update(Observable observable, Object data) {
                            // One obsInfo object is reused for every notification of this fetch,
                            // so observers must not keep it across updates.
                            final VDARRemoteController.ObserverUpdateInfo info = (VDARRemoteController.ObserverUpdateInfo) data;
                            if (info.isCompleted() && obs != null) {
                                VDARSDKController.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (info.getError() != null) {
                                            obsInfo.error = info.getError();
                                            obsInfo.filename = null;
                                        } else {
                                            obsInfo.error = null;
                                            obsInfo.filename = imgFile.getAbsolutePath();
                                        }
                                        // A completed fetch is reported with status COMPLETED whether or
                                        // not it failed, so observers must check getError().
                                        obsInfo.status = ContextObserverUpdateInfo.COMPLETED;
                                        obs.update(VDARContext.this, obsInfo);
                                    };
                                });
                            } else if (!info.isCompleted() && obs != null) {
                                VDARSDKController.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Progress is copied on the UI thread just before
                                        // notifying, so each update carries the value it was
                                        // posted with.
                                        obsInfo.progress = info.getProgress();
                                        obs.update(VDARContext.this, obsInfo);
                                    }

                                });
                            }
                        }
                    });
        }
        return true;
    }

    /**
     * Returns the names of model files that are archived in this context.
     * 
     * @return list of names.
     */
    public ArrayList<String> getContextFiles() {
        return contextFiles;
    }

    /**
     * Returns an image that can be used to summarize this context (generally
     * used to create a thumbnail of this context). May return null if the
     * context does not contain an image, or if an error occurred when fetching
     * the thumbnail.
     * 
     * Important: This method is synchronous and may perform network access.
     * 
     * @return Bitmap
     */
    public Bitmap getContextImageThumbnail() {
        // Create cache directory
        new File(contextPath + "/cache").mkdirs();
        // Look for thumbnail image
        final File imgThum = new File(contextPath + "/cache/image_thumbnail.jpg");

        // One-element arrays let the anonymous observer write results that this method reads after
        // waiting.
        final Bitmap[] ret = new Bitmap[] { null };
        if (imgThum.exists()) {
            ret[0] = BitmapFactory.decodeFile(imgThum.getAbsolutePath());
        } else {
            // Used only when the thumbnail is not cached; a cached thumbnail is decoded directly.
            final Object lockObject = new Object();
            // Set once the observer has been called, so a result delivered
            // before waiting is not missed
            final boolean[] done = new boolean[] { false };
            this.getContextImageThumbnailAsynchronously(new Observer() {

                @Override
                public void update(Observable observable, Object data) {
                    ret[0] = (Bitmap) data;
                    synchronized (lockObject) {
                        done[0] = true;
                        lockObject.notifyAll();
                    }
                }
            });

            // Blocks the caller until the observer runs, which may need a network fetch.
            synchronized (lockObject) {
                while (!done[0]) {
                    try {
                        lockObject.wait();
                    } catch (InterruptedException e) {
                        // On interrupt the wait ends early and whatever ret holds is returned,
                        // possibly null.
                        break;
                    }
                }
            }
        }
        return ret[0];
    }

    /**
     * Returns asynchronously an image that can be used to summarize this
     * context (generally used to create a thumbnail of this context). May
     * return null if the context does not contain an image, or if an error
     * occurred when fetching the thumbnail. The thumbnail image will be
     * communicated though the passed observer.
     * 
     * @param obs
     *            Observes will be updated with null if an error occurred or if
     *            no file is available. Will be updated with a Bitmap containing
     *            the image of this on success.
     */
    public void getContextImageThumbnailAsynchronously(final Observer obs) {
        // Create cache directory
        new File(contextPath + "/cache").mkdirs();
        // Look for thumbnail image
        final File imgThum = new File(contextPath + "/cache/image_thumbnail.jpg");

        // A cached thumbnail is delivered synchronously on the caller's thread; fetched results
        // arrive later on the UI thread. obs is called without a null check and must not be null.
        if (imgThum.exists()) {
            //Available on local cache
            obs.update(this, BitmapFactory.decodeFile(imgThum.getAbsolutePath()));
        } else if(remoteID != null){
            //Remote context, fetching thumbnail
            VDARRemoteController.getInstance()
                    .fetchRemoteModelImageAsynchronously(remoteID,
                            VDARRemoteController.VDARModelImageType.VDAR_IMAGE_THUMBNAIL, new Observer() {

                                @Override
                                public void update(Observable observable, Object data) {
                                    final VDARRemoteController.ObserverUpdateInfo info = (VDARRemoteController.ObserverUpdateInfo) data;
                                    // Progress updates are ignored; only the final result is acted
                                    // on.
                                    if(info.isCompleted()){
                                        byte bytes[] = (byte[]) info
                                                .getResult();
                                        if (bytes == null) {
                                            VDARSDKController.log(6, TAG, "Unable to fetch thumbnail for context " + remoteID + ": " + info.getError());
                                            VDARSDKController.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    obs.update(VDARContext.this, null);
                                                }
                                            });
                                        } else {
                                            //Save thumbnail locally
                                            FileOutputStream fos = null;
                                            // Cache write errors are ignored; the bitmap is still
                                            // decoded from the downloaded bytes, so the caller
                                            // gets the image but it will be fetched again next
                                            // time.
                                            try {
                                                fos = new FileOutputStream(imgThum);
                                                fos.write(bytes);
                                            } catch (FileNotFoundException e) {
                                            } catch (IOException e) {
                                            } finally {
                                                if (fos != null) {
                                                    try {
                                                        fos.close();
                                                    } catch (IOException e) {
                                                    }
                                                }
                                            }
                                            final Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0,
                                                    bytes.length);
                                            VDARSDKController.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    obs.update(VDARContext.this, bmp);
                                                }
                                            });

                                        }
                                    }
                                }
                            });
        } else{
            //Not available
            obs.update(this, null);
        }
    }

    /**
     * Returns the path to the context data.
     * 
     * @return path
     */
    public String getContextPath() {
        return contextPath;
    }

    /**
     * Returns the description of this context.
     * 
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns an URL where the image saved in the context can be downloaded.
     * 
     * @return URL of the resource.
     */
    public String getImageHiResURL() {
        return VDARRemoteController.getInstance().getRemoteAPIServer()
                + "?getImage=" + this.getRemoteID();
    }

    /**
     * Returns an URL where the image thumbnail that corresponds to this context
     * can be downloaded.
     * 
     * @return URL of the resource.
     */
    public String getImageThumbnailURL() {
        return VDARRemoteController.getInstance().getRemoteAPIServer()
                + "?getImageThumbnail=" + this.getRemoteID();
    }

    /**
     * Returns the date of the last modification.
     * 
     * @return date of the last modification.
     */
    public Date getLastModifiedDate() {
        return lastModified;
    }

    /**
     * Returns the name associated to this context.
     * 
     * @return name of the context.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the message associated to this context
     * 
     * @return data
     */
    public String getNotificationMessage() {
        return notifMessage;
    }

    /**
     * Returns the title associated to this context
     * 
     * @return title
     */
    public String getNotificationTitle() {
        return notifTitle;
    }

    /**
     * Returns the identifier of this model in the remote repository.
     * 
     * Important: May return null if no remote model is associated to this
     * context.
     * 
     * @return remote ID of this model.
     */
    public String getRemoteID() {
        return remoteID;
    }

    /**
     * Ignore the detection of markers associated to this context. The action is
     * performed asynchronously.
     */
    public void ignore() {
        VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
            @Override
            public void run() {
                // Reload the context in order to ensure that it stays in memory
                ContextController.getInstance().loadContext(remoteID);
                Context context = ContextController.getInstance()
                        .getContext(remoteID);
                if (context != null) {
                    // Ignore the context if it is still in memory
                    context.ignore();
                }
            }
        });
    }

    /**
     * Returns whether the context image thumbnail is downloaded locally.
     * 
     * @return true if downloaded
     */
    public boolean isContextImageThumbnailDownloaded() {
        // Only the file's existence is checked; no download is started.
        File imgThum = new File(contextPath + "/cache/image_thumbnail.jpg");
        return imgThum.exists();
    }


    @Override
    public String toString() {
        return super.toString() + "[" + this.getName() + " - "
                + this.getRemoteID() + "]";
    }
}
