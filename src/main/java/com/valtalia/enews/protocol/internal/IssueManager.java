/*
 * Keeps one process-wide registry of the issues stored on the device and drives their downloads,
 * relaying progress, readiness, completion and failure to one client callback per issue.
 * getInstance builds the singleton: it first renames legacy issue folders to identifier-named
 * folders, then rebuilds the issue map from the data states found on storage, dropping issues that
 * are auto-deletable, corrupted, unparseable or missing their first page. A download runs from
 * startBackgroundDownload to startIssueDownload and then a DownloadInitializer; once initialized,
 * the issue enters the map, a BackgroundDownloader is created or resumed, and listener objects
 * registered with the static Notifier watch for the priority page, file progress, completion and
 * failure. Three synchronized maps keyed by issue id hold the shared state: issues,
 * backgroundDownloaders and currentDownloads; finishedDownloading and failedDownloading clear the
 * downloader and callback entries of their issue.
 */
package com.valtalia.enews.protocol.internal;

import android.net.Uri;
import android.util.Log;

import com.valtalia.enews.activities.LastIssuePage;
import com.valtalia.enews.activities.pageview.NavigationHistoryController;
import com.valtalia.enews.api.CCIIssueDataState;
import com.valtalia.enews.api.CCIIssueManager;
import com.valtalia.enews.authentication.CCIAccessProtocolManager;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.ArticleDownloadedListener;
import com.valtalia.enews.events.notification.DownloadCompletedListener;
import com.valtalia.enews.events.notification.DownloadFailedListener;
import com.valtalia.enews.events.notification.DownloadReadyListener;
import com.valtalia.enews.events.notification.DownloadRequestedListener;
import com.valtalia.enews.events.notification.DownloadStartedListener;
import com.valtalia.enews.events.notification.FileDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.events.notification.PageDownloadedListener;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.IssueDataState;
import com.valtalia.enews.model.IssueDownloadState;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.http.BackgroundDownloader;
import com.valtalia.enews.protocol.http.DownloadInitializer;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.CCIeNewsAndroidResourceManager;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.StorageUtil;
import com.valtalia.enews.util.logger.TimberUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements the public CCIIssueManager contract; the constructor is private, so instances come
 * only from getInstance.
 */
public class IssueManager implements CCIIssueManager {

    /**
     * Per-issue listener that turns Notifier file events into progress callbacks on the issue's
     * entry in currentDownloads, and unregisters itself from the Notifier lists when its own issue
     * completes or fails. Notifier passes every issue's events to every listener, so each handler
     * first compares the identifier with its issue id. Depending on where an instance is created,
     * it is registered on all five lists or only on the completion and failure lists.
     */
    private class IssueDownloadStatusListener implements DownloadFailedListener,
            DownloadCompletedListener, PageDownloadedListener, ArticleDownloadedListener,
            FileDownloadedListener {
        final Issue issue;
        private long lastProgressReportingTime;
        private double lastProgressPercent;
        /**
         * Percent progress is forwarded at least once every 30000 ms of file events, even if the
         * percentage has barely moved.
         */
        private final long UPDATE_INTERVAL = 30000; // millisecond
        /**
         * Minimum rise in percentage points since the last report. If the last report was at 10.0,
         * a file event at 12.0 reports, while one at 11.9 reports only if the time or last-file
         * condition holds.
         */
        private final double ISSUE_PROGRESS_NOTIFICATION_THRESHOLD_DIFF = 2.0;
        /**
         * No progress callback of either kind is sent until 500000 bytes of the issue have been
         * downloaded, so the first small files give no reports.
         */
        private final long MINIMUM_NUMBER_OF_BYTES_BEFORE_REPORT = 500000L;

        IssueDownloadStatusListener(Issue issue) {
            this.issue = issue;
            // Starting from zero makes the first file event pass the time condition (now - 0 >=
            // 30000), so it reports at once, subject to the byte floor.
            this.lastProgressPercent = 0.0;
            this.lastProgressReportingTime = 0;
        }

        @Override
        public void downloadCompleted(String identifier) {
            // Notifier broadcasts every issue's completion; events for other issues are ignored.
            if (identifier.equals(issue.getId())) {

                // The callback entry may already have been removed by suspendDownloading,
                // clearCallbacks or finishedDownloading, so it is null-checked before use.
                if (currentDownloads.get(identifier) != null) {
                    currentDownloads.get(identifier).downloadCompleted(issue);
                }
                Notifier.removeDownloadCompletedListener(this);
                Notifier.removeDownloadFailedListener(this);
                Notifier.removePageDownloadedListener(this);
                Notifier.removeFileDownloadListener(this);
                Notifier.removeArticleDownloadedListener(this);
            }
        }

        @Override
        public void downloadFailed(String identifier, CCIeNewsErrorInformation ccIeNewsErrorInformation) {
            // Failure only unregisters this listener; the client's failure callback is sent by
            // handleDownloadFailed, not here.
            if (identifier.equals(issue.getId())) {
                Notifier.removeDownloadCompletedListener(this);
                Notifier.removeDownloadFailedListener(this);
                Notifier.removePageDownloadedListener(this);
                Notifier.removeArticleDownloadedListener(this);
                Notifier.removeFileDownloadListener(this);
            }
        }

        @Override
        public void fileDownloaded(String issueIdentifier, String fileIdentifier) {
            // Byte-count report: with no braces, the nested ifs send it on every file event of
            // this issue once the byte floor is passed, with no throttling.
            if ((issueIdentifier.equals(issue.getId())) && (currentDownloads.get(issueIdentifier) != null))
                if(issue.getDataState().getDownloadedBytes() >= MINIMUM_NUMBER_OF_BYTES_BEFORE_REPORT)
                    currentDownloads.get(issueIdentifier).issueDownloadProgress(issueIdentifier,
                        issue.getDataState().getDownloadedBytes(),
                        issue.getDataState().getTotalBytes());

            // Throttled percent report. The gate is checked before the identifier test, so file
            // events of other issues also pass through it and can advance
            // lastProgressReportingTime and lastProgressPercent. Example: last report at 40.0, 10
            // s ago, now 41.5 with files outstanding: no report; at 42.0 the two-point rise
            // triggers one.
            long now = System.currentTimeMillis();
            if (now - lastProgressReportingTime >= UPDATE_INTERVAL
                    ||  issue.getDataState().getNumberOfDownloadedFiles() == issue.getDataState().getTotalNumberOfFiles()
                    || (issue.getDataState().getPercentDownloaded() - lastProgressPercent >= ISSUE_PROGRESS_NOTIFICATION_THRESHOLD_DIFF)) {
                // The throttle state is updated before the identifier and byte checks below, so a
                // suppressed report still resets the interval and the baseline percentage.
                lastProgressReportingTime = now;
                lastProgressPercent = issue.getDataState().getPercentDownloaded();

                if ((issueIdentifier.equals(issue.getId()))
                        && (currentDownloads.get(issueIdentifier) != null))
                    if(issue.getDataState().getDownloadedBytes() >= MINIMUM_NUMBER_OF_BYTES_BEFORE_REPORT)
                        currentDownloads.get(issueIdentifier).issueDownloadProgress(issueIdentifier,
                            issue.getDataState().getPercentDownloaded());
            }
        }

        /**
         * Progress is driven only by fileDownloaded; article and page events are accepted but
         * ignored.
         */
        @Override
        public void articleDownloaded(final String issueIdentifier, int pubauthorcode) {
        }

        @Override
        public void pageDownloaded(String issueIdentifier, int pageIndex) {
        }
    }

    /**
     * Used when the priority page was not yet available at initialization: it waits for the
     * downloadReady event (raised by IssueAddListener), then registers a status listener for
     * completion and failure and asks the client callback to open the issue.
     */
    private class IssueOpenListener implements DownloadReadyListener, DownloadFailedListener {
        final Issue issue;

        IssueOpenListener(Issue issue) {
            this.issue = issue;
        }

        @Override
        public void downloadFailed(String identifier, CCIeNewsErrorInformation ccIeNewsErrorInformation) {
            // On failure it only stops waiting, so the issue is never opened through this
            // listener.
            if (identifier.equals(issue.getId())) {
                Notifier.removeDownloadFailedListener(this);
                Notifier.removeDownloadReadyListener(this);
            }
        }

        @Override
        public void downloadReady(String identifier) {
            if (identifier.equals(issue.getId())) {
                // Acts only while a downloader entry still exists; after stopDownloading has
                // removed it, the event is ignored and this listener stays registered.
                if (backgroundDownloaders.containsKey(issue.getId())) {
                    IssueDownloadStatusListener statusListener = new IssueDownloadStatusListener(issue);
                    Notifier.addDownloadCompletedListener(statusListener);
                    Notifier.addDownloadFailedListener(statusListener);

                    // Unregistering after the first ready event means openIssue is sent once per
                    // listener.
                    Notifier.removeDownloadFailedListener(this);
                    Notifier.removeDownloadReadyListener(this);
                    if (currentDownloads.get(identifier) != null)
                        currentDownloads.get(identifier).openIssue(issue);
                }
            }
        }
    }

    /**
     * Converts bytes to whole binary megabytes: 3670016 bytes / 1024 / 1024 = 3.5, which %.0f
     * rounds half-up to "4 MB".
     */
    private String formatBytesToMB(double bytes) {
        return String.format("%.0f MB", ((bytes / 1024) / 1024));
    }

    /**
     * Registered only when a new BackgroundDownloader is created for an issue. It watches for the
     * priority page's resources and raises Notifier.downloadReady, which IssueOpenListener
     * consumes. On failure it routes into handleDownloadFailed.
     */
    public class IssueAddListener implements PageDownloadedListener, DownloadFailedListener, FileDownloadedListener {

        private Issue mIssue;
        private int mPriorityPageIndex;

        public IssueAddListener(Issue issue, int priorityPageIndex) {
            mIssue = issue;
            mPriorityPageIndex = priorityPageIndex;
        }

        @Override
        public void downloadFailed(String issueIdentifier, CCIeNewsErrorInformation ccIeNewsErrorInformation) {
            // Only the failure and page listeners are removed here; the file listener stays until
            // its ready condition is met.
            if (issueIdentifier.equals(mIssue.getId())) {
                Notifier.removeDownloadFailedListener(this);
                Notifier.removePageDownloadedListener(this);
                Timber.d(TimberUtils.processTimberLogMessage("downloadFailed : " + mIssue.getId()));
                handleDownloadFailed(mIssue, ccIeNewsErrorInformation);
            }
        }

        @Override
        public void fileDownloaded(String issueIdentifier, String fileIdentifier) {
            // The page counts as ready when the issue reports all resources for the priority page,
            // or when the file just downloaded is a PDF listed among that page's files.
            // mPriorityPageIndex must be a valid index into getPages().
            if (issueIdentifier.equals(mIssue.getId()) && (mIssue.hasResourcesForPage(mPriorityPageIndex) || (fileIdentifier.contains(".pdf") && (mIssue.getPages().get(mPriorityPageIndex).getFiles().contains(fileIdentifier))))) {
                // Removing the file listener first means downloadReady is raised at most once per
                // listener. The background-resource flag set next is also accepted by
                // isIssueOpenAble.
                Notifier.removeFileDownloadListener(this);
                mIssue.getPages().get(mPriorityPageIndex).setBackgroundResourceDownloaded(true);
                // Ready is announced only while the issue is still in the map and its downloader
                // exists, so issues that were deleted, modified or stopped do not trigger an open.
                if ((issues.get(issueIdentifier) != null) && (backgroundDownloaders.containsKey(issueIdentifier))) {
                    Notifier.downloadReady(issueIdentifier);
                }
            }
        }

        @Override
        public void pageDownloaded(String issueIdentifier, int pageIndex) {
            // Once the priority page arrives, failure and page events are no longer needed here;
            // the file listener remains until the ready condition above holds.
            if (issueIdentifier.equals(mIssue.getId()) && pageIndex == mPriorityPageIndex) {
                Notifier.removeDownloadFailedListener(this);
                Notifier.removePageDownloadedListener(this);
            }
        }
    }

    /**
     * Lazily created singleton, guarded by the synchronized static methods; resetTheInstance
     * clears it so the next getInstance rebuilds everything from storage.
     */
    private static IssueManager mIssueManager = null;
    private static final String TAG = "IssueManager";

    /**
     * Stays null until initialize runs. getIssues, getNumberOfCurrentIssues and delete handle
     * null; the other accessors assume the map exists.
     */
    private Map<String, Issue> issues = null;
    /**
     * At most one downloader per issue id. suspendDownload stops a downloader but keeps its entry,
     * so an entry means a download is active or suspended; stopDownloading removes it.
     */
    private Map<String, BackgroundDownloader> backgroundDownloaders = Collections.synchronizedMap(new HashMap<String, BackgroundDownloader>());
    /**
     * One client callback per issue id; later startBackgroundDownload calls can replace it.
     * Entries are removed on suspend, failure, completion and clearCallbacks.
     */
    Map<String, IssueDownloadCallback> currentDownloads = Collections.synchronizedMap(new HashMap<String, IssueDownloadCallback>());
    private NavigationHistoryController mNavigationHistoryController;



    /**
     * Migration runs before initialize so that renamed folders are found under their new
     * identifiers by the storage scan.
     */
    public static synchronized CCIIssueManager getInstance() {
        if (mIssueManager == null) {
            mIssueManager = new IssueManager();
            mIssueManager.migrateOldIssueToUsingIssueIdentifiers();
            mIssueManager.initialize();
        }
        return mIssueManager;
    }


    private IssueManager() {
        mNavigationHistoryController = new NavigationHistoryController();
    }

    /**
     * Returns a copy taken under the map's lock, because iterating a synchronized map's values
     * needs that lock; callers can then iterate while downloads add or remove issues. Returns an
     * empty list before initialization.
     */
    private List<Issue> getIssues() {
        List<Issue> allIssues = new ArrayList<Issue>();
        if (issues == null) {
            return allIssues;
        }

        synchronized (issues) {
            allIssues = new ArrayList<Issue>(issues.values());
        }
        return allIssues;
    }

    /**
     * Sets FAILED before stopping, so resumeBackgroundDownloads later treats the issue as
     * resumable. Stopping removes the downloader entry, and the callback is notified and then
     * dropped.
     */
    private void handleDownloadFailed(Issue issue, CCIeNewsErrorInformation ccIeNewsErrorInformation) {
        issue.getDataState().setDownloadState(IssueDownloadState.FAILED);
        stopDownloading(issue.getId());
        if (currentDownloads.get(issue.getId()) != null)
            currentDownloads.get(issue.getId()).downloadFailed(issue.getId(), ccIeNewsErrorInformation);
        currentDownloads.remove(issue.getId());
    }

    /**
     * Rebuilds the issue map from storage. For each data state: if auto-delete is enabled, enough
     * issues are saved and this one is eligible, its files are deleted. Otherwise an Issue is
     * built from the identifier and objects URL and removed if corrupted or missing page 0. A JSON
     * parse failure also deletes the files.
     */
    private void initialize() {

        currentDownloads.clear();
        issues = Collections.synchronizedMap(new HashMap<String, Issue>());

        List<CCIIssueDataState> data = Collections.synchronizedList(getIssueDataStates());

        for (CCIIssueDataState state : data) {
            Issue issue = null;
            try {
                if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled()
                        && IssueAutoDeleteHelper.isSufficientNumberOfIssueSavedForDelete()
                        && IssueAutoDeleteHelper.isIssueEligibleForDelete(state)) {
                    FileManager.getInstance().delete(state.getIssueIdentifier());
                } else {
                    issue = new Issue(state.getIssueIdentifier(), state.getCCIObjectsJsonUrl());
                    if(issue.getDataState().isDataCorrupted()) {
                        Timber.d(TimberUtils.processTimberLogMessage("Deleting issue as corrupted : " + issue.getId()));
                        this.delete(issue.getId());
                        // delete has already removed the files and the map entry, so the page-0
                        // check is skipped.
                        continue;
                    }
                    // An issue is kept only if its first page can be shown; otherwise its folder
                    // is deleted.
                    if (issue.hasResourcesForPage(0)) {
                        issues.put(state.getIssueIdentifier(), issue);
                    } else {
                        Log.e(TAG, "Issue " + state.getIssueIdentifier() + " cannot be opened and is deleted");
                        Timber.d(TimberUtils.processTimberLogMessage(" cannot be opened and is deleted : " + issue.getId()));
                        FileManager.getInstance().delete(state.getIssueIdentifier());
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "Could not parse '" + state.getIssueIdentifier() + "/OPS/cciobjects.json' " +
                        "and issue " + state.getIssueIdentifier() + " is deleted", e);
                Timber.d(TimberUtils.processTimberLogMessage("Could not parse '" + state.getIssueIdentifier() + "/OPS/cciobjects.json' " +
                        "and issue " + state.getIssueIdentifier() + " is deleted " +e.toString()));
                FileManager.getInstance().delete(state.getIssueIdentifier());
            }
        }
    }

    private boolean isIssuePresent(String id) {
        // A folder counts as an issue only when it contains OPS/cciobjects.json.
        File cciObjectsFile = FileManager.getInstance().getFile(id + "/OPS/cciobjects.json");
        return cciObjectsFile.exists();
    }

    /**
     * Migrates stored issues that have no issue identifier to
     * IssueIdentifiers based on the objectsJsonURLs.
     */
    private void migrateOldIssueToUsingIssueIdentifiers() {
        // For each stored state with a blank identifier, the folder named after the last path
        // segment of the old objects URL is renamed to a folder named by the identifier derived
        // from that URL extended with OPS/cciobjects.json.
        for (CCIIssueDataState dataState : getIssueDataStates()) {
            if (dataState.getIssueIdentifier().trim().isEmpty()) {
                Uri oldObjectsJsonURL = Uri.parse(dataState.getCCIObjectsJsonUrl());
                File existingLocation = FileManager.getInstance().getFile(oldObjectsJsonURL.getLastPathSegment());

                Uri newObjectsJsonUrl = oldObjectsJsonURL.buildUpon().appendPath("OPS").appendPath("cciobjects.json").build();
                // The casts hold because getIssueDataStates constructs only IssueDataState
                // objects.
                String issueIdentifier = InternalURLHandler.issueIdFromIssueUrl(newObjectsJsonUrl.toString());
                ((IssueDataState) dataState).setIssueIdentifier(issueIdentifier);
                ((IssueDataState) dataState).setCCIObjectsJsonUrl(newObjectsJsonUrl.toString());
                File newLocation = FileManager.getInstance().getFile(issueIdentifier);

                Log.d(TAG, "moving issue from: " + existingLocation.getAbsolutePath()
                        + " to new path:"
                        + newLocation.getAbsolutePath());

                // A failed rename is only logged; the new identifier and URL have already been set
                // on the in-memory state.
                if (!existingLocation.renameTo(newLocation)) {
                    Log.e(TAG, "failed to move " + existingLocation.getAbsolutePath() + " to " + newLocation.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Parses the issue identifier for an objectsJsonUrl.
     *
     * @param objectsJsonURL The url of the objectJson.
     * @return The IssueIdentifier
     */
    private String parseIssueIDFromURL(String objectsJsonURL) {
        Uri uri = Uri.parse(objectsJsonURL);
        // Takes the fifth path segment (index 4); a URL with fewer segments makes get throw
        // IndexOutOfBoundsException.
        return uri.getPathSegments().get(4);
    }

    /**
     * Parses the PublicationIdentifier from an objectsJsonURL.
     *
     * @param objectsJsonURL The url of the OBJECTFILE.
     * @return The publication identifier.
     */
    private String parsePublicationIdFromObjectsJsonUrl(String objectsJsonURL) {
        Uri uri = Uri.parse(objectsJsonURL);
        // Takes the third path segment (index 2), with the same failure on short paths.
        return uri.getPathSegments().get(2);
    }

    public static synchronized void resetTheInstance() {
        // Clearing the reference does not stop the old instance's downloaders or remove its
        // Notifier listeners.
        mIssueManager = null;
    }
    private Map<String, String> getHttpHeaders(final String pIssueId) {
        // Uses the registered header provider for the issue, or an empty immutable map when no
        // provider is set.
        if (CCIAccessProtocolManager.INSTANCE.getHeaderProvider() != null)
            return CCIAccessProtocolManager.INSTANCE.getHeaderProvider().getHeaders(pIssueId);
        return Collections.emptyMap();
    }

    /**
     * Starts a download and notifies the given IssueDownloadInitializationCallback about
     * the steps during the downloadinitialization.
     *
     * @param issueUrl          The url of the CCI-Objects.json of the issue which should be downloaded.
     * @param priorityPageIndex The page which is prioritized in the downloading order.
     * @param pHeader           The HTTP Header which is used for the issue Download
     * @param callback          The callback object which is notified when the download is initialized.
     */
    private void startIssueDownload(String issueUrl, final int priorityPageIndex, Map<String, String> pHeader,
                                    final IssueDownloadInitializationCallback callback) {
        String objectsJsonUrl;

        // if valid object.json is in issueUrl
        if (issueUrl.endsWith("/cciobjects.json"))
            objectsJsonUrl = issueUrl;
            // if not then we got a epubUrl and have to generate object.json out of it
        else
            objectsJsonUrl = InternalURLHandler.objectsJsonUrlFromEpubUrl(issueUrl);

        // The id is derived in the same way as in startBackgroundDownload, so both methods key the
        // shared maps alike.
        final String issueId = InternalURLHandler.issueIdFromIssueUrl(objectsJsonUrl);

        // This adapter forwards initializer events to the caller's callback and also broadcasts
        // requested and started events through Notifier.
        DownloadInitializer downloadTask = new DownloadInitializer(issueId, objectsJsonUrl, pHeader, new IssueDownloadInitializationCallback() {
            @Override
            public void downloadStarted(String issueIdentifier) {
                // Started and requested events reach the caller only if its callback also
                // implements the matching listener interface.
                if(callback instanceof DownloadStartedListener){
                    DownloadStartedListener listener = (DownloadStartedListener) callback;
                    listener.downloadStarted(issueIdentifier);
                }
            }

            @Override
            public void downloadRequested(String issueIdentifier) {
                if(callback instanceof DownloadRequestedListener){
                    DownloadRequestedListener listener = (DownloadRequestedListener) callback;
                    listener.downloadRequested(issueIdentifier);
                }
                Notifier.downloadRequested(issueIdentifier);
            }

            @Override
            public void downloadInitialized(Issue issue) {
                // The priority page is stored on the issue before it is put in the map or handed
                // to a downloader.
                issue.setPriorityPageIndexForDownload(priorityPageIndex);

                // The issue reopens at the last viewed page if it is the last opened issue;
                // otherwise it starts at the priority page.
                if (LastIssuePage.isLastOpenedIssue(issueId))
                    issue.setCurrentPage(LastIssuePage.lastOpenPage());
                else
                    issue.setCurrentPage(priorityPageIndex);

                // An existing entry is kept, so the map may hold a different object for this id
                // than the one passed in here, which the steps below use.
                if (!issues.containsKey(issue.getId())) {
                    issues.put(issue.getId(), issue);
                    Timber.d(TimberUtils.processTimberLogMessage("Issue added : " + issue.getId() + " - Count : " + issues.size()));
                }

                if (callback != null)
                    callback.downloadInitialized(issue);

                Log.d(TAG, "start progressive download");
                BackgroundDownloader downloader = null;
                // Check and create happen under the map's lock, so two concurrent initializations
                // cannot both create a downloader for one issue.
                synchronized (backgroundDownloaders) {
                    if (!backgroundDownloaders.containsKey(issue.getId())) {
                        Log.d(TAG, "adding notifier for issue id: " + issue.getId());
                        // IssueAddListener is registered before the downloader starts, so the
                        // priority page's first file event is not missed.
                        IssueAddListener issueAddListener = new IssueAddListener(issue, priorityPageIndex);
                        Notifier.addDownloadFailedListener(issueAddListener);
                        Notifier.addPageDownloadedListener(issueAddListener);
                        Notifier.addFileDownloadListener(issueAddListener);
                        downloader = new BackgroundDownloader(issue, pHeader);
                        backgroundDownloaders.put(issue.getId(), downloader);
                        issue.getDataState().setDownloadState(IssueDownloadState.DOWNLOADING);
                    } else {
                        // An existing downloader is restarted only from SUSPENDED; in any other
                        // state downloader stays null, and no start is sent or broadcast.
                        if (issue.getDataState().getDownloadState() == IssueDownloadState.SUSPENDED) {
                            issue.getDataState().setDownloadState(IssueDownloadState.DOWNLOADING);
                            downloader = backgroundDownloaders.get(issue.getId());
                        }
                    }
                }

                // The downloader is started outside the lock.
                if (downloader != null) {
                    downloader.start();

                    if(callback instanceof DownloadStartedListener){
                        DownloadStartedListener listener = (DownloadStartedListener) callback;
                        listener.downloadStarted(issue.getId());
                    }
                    Notifier.downloadStarted(issue.getId());
                }
            }

            @Override
            public void downloadInitializationFailed(String identifier) {
                if (callback != null)
                    callback.downloadInitializationFailed(identifier);
            }

            @Override
            public void downloadInitializationFailed(String identifier, CCIeNewsErrorInformation ccIeNewsErrorInformation) {
                // Of the two failure overloads, only this one logs; both forward to the caller's
                // callback unchanged.
                Timber.d(TimberUtils.processTimberLogMessage(" Download initializationFailed : " + issueId));
                if (callback != null)
                    callback.downloadInitializationFailed(identifier, ccIeNewsErrorInformation);
            }
        });

        downloadTask.execute();
    }

    @Override
    public void suspendDownloading(String issueIdentifier) {

        // Requires the issue map to be initialized.
        Issue issue = issues.get(issueIdentifier);

        if (issue != null) {
            // The downloader is stopped but kept, so a later startIssueDownload takes the
            // SUSPENDED branch and restarts the same downloader. The callback is removed even for
            // unknown ids.
            suspendDownload(issueIdentifier);
            issue.getDataState().setDownloadState(IssueDownloadState.SUSPENDED);
        }

        currentDownloads.remove(issueIdentifier);
    }

    private void suspendDownload(String identifier) {
        // Unlike stopDownloading, this keeps the map entry.
        BackgroundDownloader downloader = backgroundDownloaders.get(identifier);
        if (downloader != null) {
            downloader.stop();
        }
    }

    private void stopDownloading(String identifier) {
        BackgroundDownloader downloader = backgroundDownloaders.get(identifier);
        if (downloader != null) {
            Log.d(TAG, "stopping download...");
            downloader.stop();
            // Removing the entry allows a later initialization to create a fresh downloader and
            // IssueAddListener.
            backgroundDownloaders.remove(identifier);
        }
    }

    @Override
    public Issue get(String pIdentifier) {
        // Returns null for unknown ids; requires the map to be initialized.
        return issues.get(pIdentifier);
    }

    @Override
    public CCIIssueDataState getIssueDataState(String identifier) {
        if (issues.get(identifier) == null)
            return null;
        return issues.get(identifier).getDataState();
    }

    @Override
    public List<CCIIssueDataState> getIssueDataStates() {
        List<CCIIssueDataState> data = new ArrayList<>();
        FileManager fileManager = FileManager.getInstance();
        File appDir = fileManager.getFile("");

        try {
            for (File f : appDir.listFiles()) {
                String name = f.getName();
                if ((isIssuePresent(name)) && (f.isDirectory()) && (!f.getName().contains("temp"))) {
                    CCIIssueDataState dataState = new IssueDataState(FileManager.getInstance().getPath(name));
                    if ((!dataState.isDataCorrupted()) && (dataState.getDownloadedBytes() > 0)) {
                        data.add(dataState);
                    }
                }
            }

        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder("");
            stringBuilder.append(StorageUtil.INSTANCE.storageReadPermissionInfo(CCIeNewsAndroidResourceManager.getInstance().getContext()));
            stringBuilder.append(System.lineSeparator() + StorageUtil.INSTANCE.externalStorageInfo());
            if (appDir == null)
                stringBuilder.append(System.lineSeparator() + "appDir is null");
            else {
                stringBuilder.append(System.lineSeparator() + appDir.getAbsolutePath() + " can read : " + appDir.canRead());
            }
            TimberUtils.logExceptionWithMessage(e, stringBuilder.toString());
        }
        return data;
    }

    /**
     * Creates a complete String version of all Publications and theirs issues.
     *
     * @return A complete JSONObject with all Publications and their issues.
     */
    public JSONObject getIssueInformationInJSONFormat() {
        JSONObject result = new JSONObject();

        try {
            JSONObject states = new JSONObject();
            for (com.valtalia.enews.model.IssueDownloadState state : com.valtalia.enews.model.IssueDownloadState.values()) {
                states.put(state.getHumanString(), state.getNumber());
            }
            result.put("states", states);


            Map<String, JSONArray> publicationIssues = new HashMap<String, JSONArray>();
            Map<String, String> publicationTitleIdMap = new HashMap<String, String>();
            for (Issue issue : getIssues()) {
                JSONObject issueJSONObject = new JSONObject();

                String issueID = "";
                String pubID = "";
                // The cast holds because Issue data states come from IssueDataState; issueID and
                // pubID stay empty when no state is found.
                IssueDataState dataState = (IssueDataState) getIssueDataState(issue.getId());
                if (dataState != null) {
                    issueID = parseIssueIDFromURL(dataState.getCCIObjectsJsonUrl());
                    pubID = parsePublicationIdFromObjectsJsonUrl(dataState.getCCIObjectsJsonUrl());
                }
                issueJSONObject.put("issueId", issueID);
                issueJSONObject.put("id", issue.getId());
                issueJSONObject.put("issue", issue.getPublicationDate());
                issueJSONObject.put("date", issue.getUniformDate());
                issueJSONObject.put("state", issue.getDataState().getDownloadState().getNumber());
                issueJSONObject.put("thumbnail", issue.getThumbnail());
                issueJSONObject.put("thumbnail-aspect-ratio", issue.getThumbnailAspectRatio());

                // Truncates progress to two decimals: 37.456 * 100 = 3745.6, cast to long gives
                // 3745, and / 100.0 gives "37.45".
                issueJSONObject.put("progress", Double.toString((long) (issue.getDataState().getPercentDownloaded() * 100.0) / 100.0));
                // Both "totalbytes" and "size" are based on downloaded bytes, not on the issue's
                // total.
                issueJSONObject.put("totalbytes", issue.getDataState().getDownloadedBytes());
                issueJSONObject.put("size", formatBytesToMB(issue.getDataState().getDownloadedBytes()));
                // Issues are grouped by publication name; for a name shared by several issues, the
                // pubID of the last issue seen is used.
                if (!publicationIssues.containsKey(issue.getPublicationName()))
                    publicationIssues.put(issue.getPublicationName(), new JSONArray());
                JSONArray publicationIssuesOfPublication = publicationIssues.get(issue.getPublicationName());
                publicationIssuesOfPublication.put(issueJSONObject);
                publicationIssues.put(issue.getPublicationName(), publicationIssuesOfPublication);

                publicationTitleIdMap.put(issue.getPublicationName(), pubID);

            }

            JSONArray array = new JSONArray();
            // Publication order follows HashMap iteration, which is unspecified.
            for (Map.Entry<String, JSONArray> publicationIssue : publicationIssues.entrySet()) {
                JSONObject object = new JSONObject();
                object.put("publicationName", publicationIssue.getKey());
                object.put("publicationId", publicationTitleIdMap.get(publicationIssue.getKey()));
                object.put("issues", publicationIssue.getValue());
                array.put(object);
            }
            result.put("publications", array);

        } catch (JSONException e) {
            Log.e(TAG, "Could not create the publications JSON string for administration", e);
            // JSON errors are turned into an unchecked exception, so callers get either the full
            // object or an exception.
            throw new RuntimeException("Could not create the publications JSON string for administration", e);
        }

        return result;
    }

    public int getNumberOfCurrentIssues() {
        if (issues == null) {
            return 0;
        }
        return issues.size();
    }

    @Override
    public boolean isIssueOpenAble(String identifier) {
        // False for unknown ids; otherwise true if the priority page's resources are present or
        // IssueAddListener has flagged that page's background resource.
        Issue issue = issues.get(identifier);
        return (((issue != null) && (issue.hasResourcesForPage(issue.getPriorityPageIndexForDownload()) || (issue.getPages().get(issue.getPriorityPageIndexForDownload()).getBackgroundResourceDownloaded()))));
    }

    public void prioritizeArticle(Issue issue, Article article) {
        // Has an effect only while a downloader entry exists; once the issue is suspended, stopped
        // or finished, the request is dropped.
        BackgroundDownloader downloader = backgroundDownloaders.get(issue.getId());
        if (downloader != null)
            downloader.prioritizeArticle(article);
    }

    public void prioritizePage(Issue issue, Page page) {
        BackgroundDownloader downloader = backgroundDownloaders.get(issue.getId());
        if (downloader != null)
            downloader.prioritizePage(page);
    }

    @Override
    public void startBackgroundDownload(String issueUrl, final int priorityPageIndex, Map<String, String> headers, final IssueDownloadCallback callback) {
        Timber.d(TimberUtils.processTimberLogMessage("startBackgroundDownload : + " + issueUrl + " Count " + getNumberOfCurrentIssues()));
        String objectsJsonUrl = issueUrl.endsWith("/cciobjects.json") ? issueUrl : InternalURLHandler.objectsJsonUrlFromEpubUrl(issueUrl);
        String issueIdentifier = InternalURLHandler.issueIdFromIssueUrl(objectsJsonUrl);
        if (currentDownloads.containsKey(issueIdentifier)) {
            if (backgroundDownloaders.containsKey(issueIdentifier)) {
                if (isIssueOpenAble(issueIdentifier))
                    callback.openIssue(issues.get(issueIdentifier));
                currentDownloads.put(issueIdentifier, callback);
            }
        } else {

            // The callback is registered before initialization starts, so the adapter methods
            // below find it.
            currentDownloads.put(issueIdentifier, callback);
            startIssueDownload(issueUrl, priorityPageIndex, headers, new IssueDownloadInitializationCallback() {

                // This overload removes the callback after forwarding; the overload with error
                // information leaves it registered.
                @Override
                public void downloadInitializationFailed(String identifier) {
                    if (currentDownloads.get(issueIdentifier) != null)
                        currentDownloads.get(issueIdentifier).downloadInitializationFailed(identifier);
                    currentDownloads.remove(issueIdentifier);
                }

                @Override
                public void downloadInitializationFailed(String identifier, CCIeNewsErrorInformation ccIeNewsErrorInformation) {
                    if (currentDownloads.get(issueIdentifier) != null)
                        currentDownloads.get(issueIdentifier).downloadInitializationFailed(identifier, ccIeNewsErrorInformation);
                }

                @Override
                public void downloadStarted(String identifier) {
                    if (currentDownloads.get(identifier) != null)
                        currentDownloads.get(identifier).downloadStarted(identifier);
                }

                @Override
                public void downloadRequested(String identifier) {
                    if (currentDownloads.get(issueIdentifier) != null)
                        currentDownloads.get(issueIdentifier).downloadRequested(identifier);
                }

                @Override
                public void downloadInitialized(Issue loadedIssue) {
                    if (currentDownloads.get(issueIdentifier) != null)
                        currentDownloads.get(issueIdentifier).downloadInitialized(loadedIssue);
                    // Progress listeners are added at once, and also listen for completion and
                    // failure so they unregister themselves. Further completion and failure
                    // listeners are added only once the priority page is available; until then an
                    // IssueOpenListener waits for downloadReady.
                    IssueDownloadStatusListener statusListener = new IssueDownloadStatusListener(loadedIssue);
                    Notifier.addPageDownloadedListener(statusListener);
                    Notifier.addArticleDownloadedListener(statusListener);
                    Notifier.addFileDownloadListener(statusListener);
                    Notifier.addDownloadCompletedListener(statusListener);
                    Notifier.addDownloadFailedListener(statusListener);

                    // When the priority page is already on disk at initialization, for example for
                    // a resumed issue, the issue is opened at once instead of waiting for
                    // downloadReady.
                    if (loadedIssue.hasResourcesForPage(priorityPageIndex)) {
                        if (currentDownloads.get(issueIdentifier) != null)
                            currentDownloads.get(issueIdentifier).openIssue(loadedIssue);

                        statusListener = new IssueDownloadStatusListener(loadedIssue);
                        Notifier.addDownloadCompletedListener(statusListener);
                        Notifier.addDownloadFailedListener(statusListener);

                    } else {
                        IssueOpenListener issueOpenListener = new IssueOpenListener(loadedIssue);
                        Notifier.addDownloadFailedListener(issueOpenListener);
                        Notifier.addDownloadReadyListener(issueOpenListener);
                        Log.d("IssueManager", "setting up downloading issue id:" + loadedIssue.getId());
                    }
                }
            });
        }
    }

    /**
     * Resumes all downloads in the app.
     *
     * @param callback Calls the passed callback.
     */
    @Override
    public void resumeBackgroundDownloads(Map<String, String> headers, final ResumeBackgroundDownloadsCallback callback) {
        // download all downloadable documents
        for (final Issue issue : getIssues()) {
            // Issues with a registered callback are reported as already downloading. SUSPENDED or
            // FAILED issues restart from page 0 through startIssueDownload, without registering a
            // client callback. Any other state is reported as error -100.
            if (currentDownloads.containsKey(issue.getId())) {
                callback.onIssueDownloaderAlreadyExists(issue, issue.getDataState());
            } else if (issue.getDataState().getDownloadState() == IssueDownloadState.SUSPENDED
                    || issue.getDataState().getDownloadState() == IssueDownloadState.FAILED) {
                startIssueDownload(issue.getDataState().getCCIObjectsJsonUrl(), 0, headers, new IssueDownloadInitializationCallback() {

                    @Override
                    public void downloadStarted(String identifier) {
                        if (callback != null) {
                            // The issue is looked up by id, so the event is skipped if the issue
                            // has left the map.
                            Issue downloadedIssue = get(identifier);
                            if(downloadedIssue != null)
                            callback.onIssueDownloadEvent(downloadedIssue, downloadedIssue.getDataState(), null);
                        }
                    }

                    @Override
                    public void downloadRequested(String identifier) {
                        Log.d(TAG, "download requested for :" + identifier);
                    }

                    @Override
                    public void downloadInitialized(Issue loadedIssue) {
                        if (callback != null)
                            callback.onIssueDownloadEvent(loadedIssue, loadedIssue.getDataState(), null);
                    }

                    @Override
                    public void downloadInitializationFailed(String identifier) {
                    }

                    @Override
                    public void downloadInitializationFailed(String identifier, CCIeNewsErrorInformation ccIeNewsErrorInformation) {
                        Log.d(TAG,
                                "Download initialisation failed, Description : " + ccIeNewsErrorInformation.getErrorDescription()
                                        + " . Reason : " + ccIeNewsErrorInformation.getErrorReason()
                                        + " . Recovery suggestion : " + ccIeNewsErrorInformation.getRecoverySuggestion());
                        if (callback != null)
                            callback.onIssueDownloadEvent(issue, issue.getDataState(), ccIeNewsErrorInformation);
                        // Removes any callback registered for this issue through
                        // startBackgroundDownload, although this path never added one.
                        currentDownloads.remove(issue.getId());
                    }
                });                // resume download
            } else {    // issue state does not allow a resume

                // States such as DOWNLOADING or DOWNLOADED are not resumable here and get a
                // synthetic error instead.
                if (callback != null) {
                    Timber.d(TimberUtils.processTimberLogMessage("Download resume failed for issue : " + issue.getId()));
                    CCIeNewsErrorInformation error = new CCIeNewsErrorInformation("Download resume failed",
                            "Issue sate is not suitable for resume",
                            "Please check issue state",
                            -100,
                            null);
                    callback.onIssueDownloadEvent(issue, issue.getDataState(), error);
                }
            }
        }
    }

    @Override
    public void resumeDownloading(String identifier, IssueDownloadCallback callback) {
        // get(identifier) must be non-null, or this throws a NullPointerException. Going through
        // startBackgroundDownload registers the callback and lets an existing SUSPENDED downloader
        // be restarted, using priority page 0 and the provider's headers.
        IssueManager.getInstance().startBackgroundDownload(
                get(identifier).getDataState().getCCIObjectsJsonUrl(),
                0,
                getHttpHeaders(identifier),
                callback);
    }

    @Override
    public void clearCallbacks() {
        // Only client callbacks are dropped; downloaders and Notifier listeners keep running, and
        // their null checks skip the missing callbacks.
        currentDownloads.clear();
    }

    public Issue issueModified(String identifier) {
        // Removes the issue from the map and stops its downloader but keeps its files, unlike
        // delete; returns the removed issue, or null.
        Issue issue = issues.remove(identifier);
        stopDownloading(identifier);
        Timber.d(TimberUtils.processTimberLogMessage(" Issue modified : " + identifier));
        return issue;
    }

    @Override
    public void delete(String identifier) {
        // The downloader is stopped before the files and the map entry are removed.
        stopDownloading(identifier);
        FileManager.getInstance().delete(identifier);
        if (issues != null)
            issues.remove(identifier);
        Timber.d(TimberUtils.processTimberLogMessage("Issue deleted : " + identifier));
    }

    @Override
    public boolean isIssueUpdated(Issue issue, Map<String, String> httpHeaders) {
        // True only when the update check succeeds with a non-empty ArrayList; any other result
        // type, null data or another data type gives false.
        IssueUpdateManager.Result result = IssueUpdateManager.Companion.checkForUpdates(issue, httpHeaders);
        if (result instanceof IssueUpdateManager.Result.SuccessResult) {
            if (((IssueUpdateManager.Result.SuccessResult) result).getData() != null) {
                Object data = ((IssueUpdateManager.Result.SuccessResult) result).getData();
                if (data instanceof ArrayList)
                    return !((ArrayList) data).isEmpty();
            }
        }

        return false;
    }

    public NavigationHistoryController getNavigationHistoryController() {
        return mNavigationHistoryController;
    }

    /**
     * Currently not supported
     */
    public void initIssueAutoDelete() {
        Log.d(TAG, " Issue auto delete feature has been initiated.");
    }

    /**
     * Currently not supported
     */
    public void clearIssueAutoDeleteIntent() {
        Log.d(TAG, "Issue auto delete feature has been canceled.");
    }

    public String createIssuesJson() {
        JSONObject jsonObject = getIssueInformationInJSONFormat();
        return jsonObject.toString();
    }

    public void failedDownloading(Issue issue, CCIeNewsErrorInformation ccIeNewsErrorInformation) {
        // The local failure handling runs first (state, downloader, callback), then the broadcast
        // lets the registered listeners unregister themselves.
        handleDownloadFailed(issue, ccIeNewsErrorInformation);
        Notifier.downloadFailed(issue.getId(), ccIeNewsErrorInformation);
    }

    public void finishedDownloading(Issue issue) {
        // The callback is removed before Notifier.downloadCompleted is broadcast, so the status
        // listeners' null check skips it and the client receives downloadCompleted once.
        stopDownloading(issue.getId());
        issue.getDataState().setDownloadState(IssueDownloadState.DOWNLOADED);
        if (currentDownloads.get(issue.getId()) != null)
            currentDownloads.get(issue.getId()).downloadCompleted(issue);
        currentDownloads.remove(issue.getId());
        FileManager.getInstance().deleteTemp(issue.getId());
        Notifier.downloadCompleted(issue.getId(), issue.getDataState().getPercentDownloaded());
    }


}
