/*
 * Downloads all files of one issue in the background over a fixed pool of three threads. start()
 * seeds three independent chains; each chain takes the next file name from the issue's
 * DownloadQueue, fetches it, updates the issue's progress and then submits its own next task, so
 * at most three downloads are in flight. The shared volatile stop flag halts every chain, and the
 * shared counter finishedThreads detects when all three chains have found the queue empty, at
 * which point the pool is shut down and IssueManager is told. A failure, an exception or a Not
 * Modified reply stops all chains.
 */
package com.valtalia.enews.protocol.http;

import android.net.Uri;
import android.util.Log;

import com.valtalia.enews.authentication.CCIAccessProtocolManager;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.IssueDownloadState;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.InternalURLHandler;
import com.valtalia.enews.protocol.internal.IssueManager;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundDownloader {

    /**
     * Handles downloading of files in background
     */

    private static final int CONCURRENT_THREADS = 3;
    private final Issue issue;
    private final Uri downloadRoot; //Root directory for the files to download
    private final DownloadQueue downloadQueue;
    /**
     * Read by every pool thread; once set, chains submit no further tasks, though a task already
     * running finishes its file.
     */
    private volatile boolean stop;
    /**
     * Volatile because start() may swap in a new pool while older tasks still read this field.
     */
    private volatile ExecutorService executor;
    /**
     * Counts chains that found the queue empty; a chain that ends because stop is set never
     * increments it.
     */
    private AtomicInteger finishedThreads;
    private Map<String, String> mHeader;

    private static final String TAG = BackgroundDownloader.class.getName();

    /**
     * Prepare to download all the files of specified issue.
     * <p>
     * To download bg start() needs to be called
     *
     * @param issue the issue whose files are downloaded
     * @param headers the HTTP headers to send
     */
    public BackgroundDownloader(Issue issue, Map<String, String> headers) {
        this.issue = issue;
        this.mHeader = headers;

        getHeadersFromExternalProvider(headers);

        this.downloadRoot = InternalURLHandler.OPSUrlFromCCIObjectJsonUrl(this.issue.getDataState().getCCIObjectsJsonUrl()); //http://x.x.x.x/some/path/objects.json -> http://x.x.x.x/some/path/
        this.downloadQueue = new DownloadQueue(issue);
        this.stop = false;
        finishedThreads = new AtomicInteger(0);
        executor = Executors.newFixedThreadPool(CONCURRENT_THREADS);
    }

    //Downloads next file. After download, calls itself.
    private void downloadNextFile(final HttpFileDownloader httpFileDownloader) {
        final String nextFileName = downloadQueue.nextFileName();
        if (nextFileName == null) {
            // Only the chain whose increment brings the count to 3 reports completion; the earlier
            // chains simply end.
            if (finishedThreads.incrementAndGet() == CONCURRENT_THREADS) {
                executor.shutdown();
                ((IssueManager) IssueManager.getInstance()).finishedDownloading(issue);
                issue.getDataState().setTimeWhenDownload(System.currentTimeMillis());
            }
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uri.Builder percent-encodes the path, so name pages/p+1.jpg with rev 7 gives
                    // pages/p%2B1.jpg?rev=7; the next line turns %2B and %3A back into + and :
                    // anywhere in the string, giving pages/p+1.jpg?rev=7.
                    Uri.Builder uriWithoutBaseURL = new Uri.Builder().path(nextFileName);
                    String lastRev = issue.getLastRevForPath(nextFileName);
                    if (lastRev != null && !lastRev.isEmpty()) {
                        uriWithoutBaseURL.appendQueryParameter("rev", lastRev);
                    }
                    String nextFileNameUrlEncoded = uriWithoutBaseURL.build().toString();
                    nextFileNameUrlEncoded = nextFileNameUrlEncoded.replaceAll("%2B", "+").replaceAll("%3A", ":");

                    // Runs before each file, so headers are fetched from the provider again for
                    // every file while the current map is still empty.
                    getHeadersFromExternalProvider(mHeader);

                    // downloadRoot and the encoded relative path are joined as strings; the
                    // response is written to the issue's local file for this name.
                    HttpFileDownloader.Result result = httpFileDownloader.get(issue.getId(), downloadRoot + nextFileNameUrlEncoded, mHeader, issue.getFile(nextFileName));
                    if (result instanceof HttpFileDownloader.SuccesResult) {
                        //File downloaded successfully
                        issue.getDataState().addToDownloadedBytes(issue.getSizeOfFile(nextFileName));
                        issue.getDataState().addToNumberOfDownloadedFiles(1);
                        Notifier.fileDownloaded(issue.getId(), nextFileName, issue.getDataState().getPercentDownloaded());
                        // Progress is checked after each file, so whichever chain completes the
                        // last bytes marks the issue DOWNLOADED.
                        if (issue.getDataState().getPercentDownloaded() == 100) {
                            issue.getDataState().setDownloadState(IssueDownloadState.DOWNLOADED);
                            issue.getDataState().setTimeWhenDownload(System.currentTimeMillis());
                        }
                        if (!stop) {
                            // This submits a new task instead of recursing on the stack; if
                            // another chain has already shut the pool down, submit throws
                            // RejectedExecutionException, which the catch below handles.
                            downloadNextFile(httpFileDownloader);
                        }
                    } else if (result instanceof HttpFileDownloader.NotModifiedResult) {
                        //A special case - should not happen
                        Log.e(this.getClass().toString(), "Got HTTP response 'Not Modified' (should not happen)");
                        // Not Modified stops all chains without reporting success or failure to
                        // IssueManager.
                        if (!stop) {
                            stop = true;
                        }
                        executor.shutdown();
                    } else if (result instanceof HttpFileDownloader.FailedResult) {
                        HttpFileDownloader.FailedResult failedResult = (HttpFileDownloader.FailedResult) result;
                        // A chain that fails after stop is already set reports nothing.
                        if (!stop) {
                            stop = true; //prevent dispatching more download jobs than CONCURRENT_THREADS
                            executor.shutdown();
                            CCIeNewsErrorInformation failureData = CCIeNewsNetworkingError.getErrorInformation(CCIeNewsNetworkingError.CCIeNewsNetworkingErrorType.ISSUE_FILES_DOWNLOAD_FAILED, failedResult.responseCode, failedResult.exceptionMessage);
                            ((IssueManager) IssueManager.getInstance()).failedDownloading(issue, failureData);
                        }
                    }
                }
                catch (Exception e) {
                    // A chain ended by an exception halts every chain and reports failure,
                    // unless stop is already set.
                    if (!stop) {
                        stop = true;
                        executor.shutdown();
                        Log.e(TAG, "Download failed due to exception in downloader threads :", e);
                        CCIeNewsErrorInformation failureData = CCIeNewsNetworkingError.getErrorInformation(CCIeNewsNetworkingError.CCIeNewsNetworkingErrorType.ISSUE_FILES_DOWNLOAD_FAILED, -1, "Download failed due to " + e.toString());
                        ((IssueManager) IssueManager.getInstance()).failedDownloading(issue, failureData);
                    }
                    else {
                        Log.w(TAG, "A Downloading thread got exception and terminated : ", e);
                    }
                }
            }
        });
    }

    public void prioritizeArticle(Article article) {
        downloadQueue.prioritizeArticle(article);
    }

    public void prioritizePage(Page page) {
        downloadQueue.prioritizePage(page);
    }

    public void start() {
        // Resetting stop and replacing a shut-down pool lets a stopped downloader be started
        // again.
        stop = false;
        if (executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(CONCURRENT_THREADS);
        }
        // Each chain gets its own HttpFileDownloader instance.
        for (int i = 0; i < CONCURRENT_THREADS; i++) {
            downloadNextFile(new HttpFileDownloader());
        }
    }

    public void stop() {
        stop = true;
        // shutdown() does not interrupt running tasks, so files already being fetched complete;
        // the stop flag keeps their chains from continuing.
        executor.shutdown();
    }

    private void getHeadersFromExternalProvider(Map<String, String> headers) {
        // The first test compares by identity with the shared empty-map instance, the second
        // checks the argument for emptiness; when either holds and a provider is registered, the
        // provider's map replaces mHeader, and with no provider mHeader stays unchanged.
        if (mHeader == Collections.<String, String>emptyMap() || headers.isEmpty()) {
            if (CCIAccessProtocolManager.INSTANCE.getHeaderProvider() != null) {
                mHeader = CCIAccessProtocolManager.INSTANCE.getHeaderProvider().getHeaders(issue.getId());
            }
        }
    }
}
