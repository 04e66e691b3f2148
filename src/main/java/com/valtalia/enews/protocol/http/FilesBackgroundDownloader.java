/*
 * Runs queued file downloads on a fixed pool of three worker threads and reports each outcome to a
 * listener registered under the file's name. addDownload records the name's mapping and listener,
 * queues the name and submits one task. Each task takes the next name from the queue, downloads it
 * with HttpFileDownloader and, after a success, submits a further task for the next name. The
 * volatile stop flag is shared by all tasks and ends this chaining after a failure or a
 * not-modified answer, until the next addDownload clears it.
 */
package com.valtalia.enews.protocol.http;

import android.util.Log;

import encoding.UrlFileNameEncoder;
import com.valtalia.enews.authentication.CCIAccessProtocolManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class FilesBackgroundDownloader {
    private final static String TAG = FilesBackgroundDownloader.class.getName();
    /**
     * Sizes the thread pool, and is also the exception count at which the error-level log below is
     * written.
     */
    private static final int CONCURRENT_THREADS = 3;
    private Map<String, String> mHeader;

    private ExecutorService executor;
    private final FileDownloadQueue downloadQueue;
    /**
     * Maps each queued name to its mapped value; the first constructor replaces it with a
     * synchronized view of the caller's map, so later puts and removes write through to that map.
     */
    private Map<String, String> fileUrls = Collections.synchronizedMap(new HashMap<String, String>());
    private Map<String, DownloadNotificationListener> fileDownloadObservAbles = Collections.synchronizedMap(new HashMap<String, DownloadNotificationListener>());

    /**
     * Written by callers and by worker threads; volatile so a change is seen by the next check in
     * any task.
     */
    private volatile boolean stop;
    /**
     * Counts tasks that ended in an exception; it is never reset.
     */
    private AtomicInteger finishedThreads;

    public interface DownloadNotificationListener {
        void onDownloadCompleted(String fileName);

        void onDownloadFailed(String fileName, HttpFileDownloader.FailedResult reason);

        void onDownloadNotModified(String fileName);
    }

    public FilesBackgroundDownloader(Map<String, String> fileUrls, Map<String, String> mHeader) {
        this.fileUrls = Collections.synchronizedMap(fileUrls);
        this.mHeader = mHeader;

        /**Fall back to the headers of the external header provider when no headers were given*/
        if (mHeader == Collections.EMPTY_MAP || mHeader.isEmpty()){
            // With no provider registered, the empty headers stay in place and requests go out
            // without extra headers.
            if (CCIAccessProtocolManager.INSTANCE.getHeaderProvider() != null) {
                this.mHeader = CCIAccessProtocolManager.INSTANCE.getHeaderProvider().getHeaders(null);
            }
        }

        // The queue is seeded with a copy of the keys, but no task runs until addDownload is
        // called.
        downloadQueue = new FileDownloadQueue(new ArrayList<>(fileUrls.keySet()));
        stop = false;
        finishedThreads = new AtomicInteger(0);
        executor = Executors.newFixedThreadPool(CONCURRENT_THREADS);
    }

    public FilesBackgroundDownloader(Map<String, String> mHeader) {
        this.mHeader = mHeader;
        getHeadersFromExternalProvider(mHeader);
        downloadQueue = new FileDownloadQueue();
        stop = false;
        finishedThreads = new AtomicInteger(0);
        executor = Executors.newFixedThreadPool(CONCURRENT_THREADS);
    }

    /**
     * A repeated name overwrites the earlier mapping and listener, so only the newest listener is
     * notified.
     */
    public void addDownload(String name, String url, boolean priority, DownloadNotificationListener listener) {

        fileUrls.put(name, url);
        fileDownloadObservAbles.put(name, listener);

        downloadQueue.addFileIntoQueue(name, priority);
        // Clearing stop lets chaining resume after an earlier failure halted it.
        stop = false;
        // The new task takes whatever name the queue returns next, which with priority ordering
        // need not be the one just added; each call starts one more chain of tasks.
        downloadNextFile(new HttpFileDownloader());
    }

    /**
     * A task already downloading this name still finishes, but it then finds no listener and
     * reports nothing.
     */
    public void removeDownload(String name) {
        downloadQueue.removeFileFromQueue(name);
        fileDownloadObservAbles.remove(name);
        fileUrls.remove(name);
    }

    /**
     * Running downloads are not interrupted; they finish and do not submit the next task.
     */
    public void stop() {
        stop = true;
    }

    private void downloadNextFile(final HttpFileDownloader httpFileDownloader) {

        final String nextFileUrl;
        nextFileUrl = downloadQueue.nextFileName();
        // An empty queue ends the chain without submitting anything.
        if (nextFileUrl == null) {
            return;
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    //get the headers each time before encode and download begins
                    getHeadersFromExternalProvider(mHeader);
                    // The queued name is sent as the request URL and its mapped value, passed
                    // through UrlFileNameEncoder.encode, gives the target file; this overload
                    // downloads through a temporary file, and the null refresh URL goes to the
                    // header provider if headers are refreshed.
                    HttpFileDownloader.Result result = httpFileDownloader.get(
                            null,
                            nextFileUrl,
                            mHeader,
                            UrlFileNameEncoder.encode(fileUrls.get(nextFileUrl))
                    );

                    // Looked up after the download, so a name removed meanwhile gets no callback.
                    DownloadNotificationListener callback = fileDownloadObservAbles.get(nextFileUrl);

                    if (result instanceof HttpFileDownloader.SuccesResult) {

                        if (callback != null) {
                            callback.onDownloadCompleted(nextFileUrl);
                        }

                        // Chaining reuses the same HttpFileDownloader, so its buffer and
                        // auth-retry count carry over to the next file.
                        if (!stop) {
                           downloadNextFile(httpFileDownloader);
                        }

                    } else if (result instanceof HttpFileDownloader.NotModifiedResult) {

                        Log.e(this.getClass().toString(), "Got HTTP response 'Not Modified' (should not happen)");

                        // A task that finds stop already set reports nothing; otherwise it sets
                        // stop, halting every chain after its current file, and then notifies.
                        if (!stop) {
                            stop = true;
                            if (callback != null) {
                                callback.onDownloadNotModified(nextFileUrl);
                            }
                        }

                    } else if (result instanceof HttpFileDownloader.FailedResult) {

                        HttpFileDownloader.FailedResult r = (HttpFileDownloader.FailedResult) result;

                        if (!stop) {
                            stop = true;
                            if (callback != null) {
                                callback.onDownloadFailed(nextFileUrl, r);
                            }
                        }

                    }
                } catch (Exception e) {
                    // The listener gets a null reason on every exception, and the chain continues.
                    if (finishedThreads.incrementAndGet() == CONCURRENT_THREADS) {
                        // The error is logged only when the third exception is counted; earlier
                        // and later ones are logged as warnings.
                        Log.e(TAG, "Download failed due to exception in downloader threads :", e);
                    } else {
                        Log.w(TAG, "A Downloading thread got exception and terminated : ", e);
                    }
                    DownloadNotificationListener callback = fileDownloadObservAbles.get(nextFileUrl);
                    if (callback != null) {
                        callback.onDownloadFailed(nextFileUrl, null);
                    }
                    if (!stop) {
                        downloadNextFile(httpFileDownloader);
                    }
                }
            }
        };
        // Exceptions are caught inside run, so the Future returned by submit is not used.
        executor.submit(r);
    }

    /**
     * The identity test uses the field and the emptiness test the argument; both callers pass the
     * field's current value, so the provider is asked whenever the headers are empty, and once
     * filled they are kept.
     */
    private void getHeadersFromExternalProvider(Map<String, String> mHeader) {
        /**Fall back to the headers of the external header provider when no headers were given*/
        if (this.mHeader == Collections.EMPTY_MAP || mHeader.isEmpty()){
            if (CCIAccessProtocolManager.INSTANCE.getHeaderProvider() != null) {
                this.mHeader = CCIAccessProtocolManager.INSTANCE.getHeaderProvider().getHeaders(null);
            }
        }
    }

}
