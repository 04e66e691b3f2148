package com.valtalia.enews.events.notification;

import android.util.Log;

import com.valtalia.enews.events.CCIArticleEvent;
import com.valtalia.enews.events.CCIDownloadEvent;
import com.valtalia.enews.events.CCIEventModel;
import com.valtalia.enews.events.CCIPageEvent;
import com.valtalia.enews.events.CCISectionEvent;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.api.CCIReadingEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class for notifying listeners of important events.
 */
public class Notifier {
    private static final String TAG = "Notifier";

    /**
     * Every event type has its own static list, wrapped by Collections.synchronizedList so that
     * add, remove and contains are each atomic. The lists hold strong references for the life of
     * the process, so a listener stays reachable and keeps being called until it is removed.
     * Duplicates are allowed: a listener added twice is called twice per event and needs two
     * remove calls.
     */
    private static final List<PageDownloadedListener> pageDownloadedListeners = Collections.synchronizedList(new ArrayList<PageDownloadedListener>());
    private static final List<ArticleDownloadedListener> articleDownloadedListeners = Collections.synchronizedList(new ArrayList<ArticleDownloadedListener>());
    private static final List<DownloadFailedListener> downloadFailedListeners = Collections.synchronizedList(new ArrayList<DownloadFailedListener>());
    private static final List<DownloadReadyListener> downloadReadyListeners = Collections.synchronizedList(new ArrayList<DownloadReadyListener>());
    private static final List<DownloadCompletedListener> DOWNLOAD_COMPLETED_LISTENERs = Collections.synchronizedList(new ArrayList<DownloadCompletedListener>());
    private static final List<DownloadRequestedListener> downloadRequestedListeners = Collections.synchronizedList(new ArrayList<DownloadRequestedListener>());
    private static final List<DownloadStartedListener> downloadStartedListeners = Collections.synchronizedList(new ArrayList<DownloadStartedListener>());
    private static final List<FileDownloadedListener> fileDownloadListeners = Collections.synchronizedList(new ArrayList<FileDownloadedListener>());
    private static final List<PageReadingHistoryListener> pageReadingHistoryListeners = Collections.synchronizedList(new ArrayList<PageReadingHistoryListener>());
    private static final List<SectionNavigationHistoryListener> sectionNavigationHistoryListeners = Collections.synchronizedList(new ArrayList<SectionNavigationHistoryListener>());
    private static final List<ArticleReadingHistoryListener> articleReadingHistoryListeners = Collections.synchronizedList(new ArrayList<ArticleReadingHistoryListener>());
    private static final List<DownloadHistoryListener> downloadHistoryListeners = Collections.synchronizedList(new ArrayList<DownloadHistoryListener>());
    /**
     * Catch-all list. articleEventOccurred, newDownloadEvent, pageViewed and sectionNavigated all
     * end by passing their event here, after their own typed listeners have run.
     */
    private static final List<CCIReadingEventListener> CCI_EVENT_LISTENERS = Collections.synchronizedList(new ArrayList<CCIReadingEventListener>());
    private static final List<DownloadProgressListener> downloadProgressListeners = Collections.synchronizedList(new ArrayList<DownloadProgressListener>());

    /**
     * Add a listener for article downloaded events.
     *
     * @param listener The listener to add
     */
    public static void addArticleDownloadedListener(ArticleDownloadedListener listener) {
        // Not deduplicated; addPageDownloadedListenerIfNotExists is the only add that checks for
        // an existing entry.
        articleDownloadedListeners.add(listener);
    }

    public static void addArticleReadingHistoryListener(ArticleReadingHistoryListener listener) {
        articleReadingHistoryListeners.add(listener);
    }

    /**
     * Add a listener for download completed events.
     *
     * @param listener The listener to add
     */
    public static void addDownloadCompletedListener(DownloadCompletedListener listener) {
        DOWNLOAD_COMPLETED_LISTENERs.add(listener);
    }

    /**
     * Add a listener for download failed events.
     *
     * @param listener The listener to add
     */
    public static void addDownloadFailedListener(DownloadFailedListener listener) {
        downloadFailedListeners.add(listener);
    }

    public static void addDownloadHistoryListener(DownloadHistoryListener listener) {
        downloadHistoryListeners.add(listener);
    }

    public static void addDownloadProgressListener(DownloadProgressListener listener) {
        downloadProgressListeners.add(listener);
    }

    /**
     * Add a listener for download ready events.
     *
     * @param listener The listener to add
     */
    public static void addDownloadReadyListener(DownloadReadyListener listener) {
        downloadReadyListeners.add(listener);
    }

    /**
     * Add a listener for download requested events.
     *
     * @param listener The listener to add
     */
    public static void addDownloadRequestedListener(DownloadRequestedListener listener) {
        downloadRequestedListeners.add(listener);
    }

    /**
     * Add a listener for download started events.
     *
     * @param listener The listener to add
     */
    public static void addDownloadStartedListener(DownloadStartedListener listener) {
        downloadStartedListeners.add(listener);
    }

    /**
     * Add a listener for file downloaded events.
     *
     * @param listener The listener to add
     */
    public static void addFileDownloadListener(FileDownloadedListener listener) {
        fileDownloadListeners.add(listener);
    }

    /**
     * Add a listener for page downloaded events.
     *
     * @param listener The listener to add
     */
    public static void addPageDownloadedListener(PageDownloadedListener listener) {
        pageDownloadedListeners.add(listener);
    }

    public static void addPageDownloadedListenerIfNotExists(PageDownloadedListener listener) {
        // Uses the listener's equals to spot an existing registration, and adds nothing if one is
        // found.
        if (!pageDownloadedListeners.contains(listener)) {
            pageDownloadedListeners.add(listener);
        }
    }

    public static void addPageReadingHistoryListener(PageReadingHistoryListener listener) {
        pageReadingHistoryListeners.add(listener);
    }

    /**
     * Registers for everything passed through readingEventOccurred, which includes every article,
     * page, section and download history event.
     */
    public static void addReadingHistoryListener(CCIReadingEventListener readingHistoryListener) {
        CCI_EVENT_LISTENERS.add(readingHistoryListener);
    }

    public static void addSectionNavigationHistoryListener(SectionNavigationHistoryListener listener) {
        sectionNavigationHistoryListeners.add(listener);
    }

    /**
     * Notifies all article listeners that an article has been downloaded
     *
     * @param issueUrl
     * @param articleNumber
     */
    public static void articleDownloaded(String issueUrl, int articleNumber) {
        Log.i(TAG, "Article " + articleNumber + " of issue '" + issueUrl + "' fully downloaded");
        ArrayList<ArticleDownloadedListener> listeners;
        // Iterating a synchronizedList requires holding its lock, so the list is copied under that
        // lock and the copy is iterated. Callbacks then run without the lock, on the caller's
        // thread. A listener may add or remove listeners during its callback without a
        // ConcurrentModificationException, and such changes take effect from the next event. Every
        // notify method below follows the same pattern.
        synchronized(articleDownloadedListeners) {
            listeners = new ArrayList<>(articleDownloadedListeners);
        }
        // A listener that throws stops delivery to the ones after it, and the exception reaches
        // the caller of this method.
        for (ArticleDownloadedListener listener : listeners) {
            listener.articleDownloaded(issueUrl, articleNumber);
        }
    }

    /**
     * Notifies all article reading listeners when an article is read
     *
     * @param readingEvent
     */
    public static void articleEventOccurred(CCIArticleEvent readingEvent) {
        ArrayList<ArticleReadingHistoryListener> listeners;
        synchronized (articleReadingHistoryListeners) {
            listeners = new ArrayList<>(articleReadingHistoryListeners);
        }
        for (ArticleReadingHistoryListener listener : listeners) {
            listener.articleViewed(readingEvent);
        }
        // General reading listeners hear the event only after every article listener has returned.
        readingEventOccurred(readingEvent);
    }

    /**
     * Notifies all listeners that a download has completed
     *
     * @param issueUrl
     */
    public static void downloadCompleted(String issueUrl, double downloadProgress) {
        Log.i(TAG, "Download finished for issue '" + issueUrl + "'");
        ArrayList<DownloadCompletedListener> listeners;
        synchronized (DOWNLOAD_COMPLETED_LISTENERs) {
            listeners = new ArrayList<>(DOWNLOAD_COMPLETED_LISTENERs);
        }
        for (DownloadCompletedListener listener : listeners) {
            listener.downloadCompleted(issueUrl);
        }
        // -1 means there is no progress to report. Any other value, for example 1.0, goes to
        // progress listeners after the completed listeners have run. The comparison is exact, so
        // only -1 itself is skipped; values such as -0.5 or above 1 are passed on unchanged.
        if (downloadProgress != -1) {
            onDownloadProgress(issueUrl, downloadProgress);
        }
    }

    /**
     * Notifies all listeners that a download has failed
     *
     * @param issueUrl
     * @param eNewsErrorInformation
     */
    public static void downloadFailed(String issueUrl, CCIeNewsErrorInformation eNewsErrorInformation) {
        Log.i(TAG, "Download failed for issue '" + issueUrl + "'");
        ArrayList<DownloadFailedListener> listeners;
        synchronized (downloadFailedListeners) {
            listeners = new ArrayList<>(downloadFailedListeners);
        }
        for (DownloadFailedListener listener : listeners) {
            // The error information is handed to each listener as given, with no null check.
            listener.downloadFailed(issueUrl, eNewsErrorInformation);
        }
    }

    /**
     * Notifies all listeners when a download is ready to be viewed
     *
     * @param issueUrl
     */
    public static void downloadReady(String issueUrl) {
        Log.i(TAG, "Download ready for issue '" + issueUrl + "'");
        ArrayList<DownloadReadyListener> listeners;
        synchronized (downloadReadyListeners) {
            listeners = new ArrayList<>(downloadReadyListeners);
        }
        for (DownloadReadyListener listener : listeners) {
            listener.downloadReady(issueUrl);
        }
    }

    /**
     * Notifies all listeners when a download is requested
     *
     * @param issueUrl
     */
    public static void downloadRequested(String issueUrl) {
        Log.i(TAG, "Downloaded requested for issue with cciobjectsjsonUrl : " + issueUrl);
        ArrayList<DownloadRequestedListener> listeners;
        synchronized (downloadRequestedListeners) {
            listeners = new ArrayList<>(downloadRequestedListeners);
        }
        for (DownloadRequestedListener listener : listeners) {
            listener.downloadRequested(issueUrl);
        }
    }

    /**
     * Notifies all listeners when a download is started
     *
     * @param issueUrl
     */
    public static void downloadStarted(String issueUrl) {
        Log.i(TAG, "Downloaded requested for issue : " + issueUrl);
        ArrayList<DownloadStartedListener> listeners;
        synchronized (downloadStartedListeners) {
            listeners = new ArrayList<>(downloadStartedListeners);
        }
        for (DownloadStartedListener listener : listeners) {
            listener.downloadStarted(issueUrl);
        }
    }

    /**
     * Notifies all listeners that a file has been downloaded
     *
     * @param issueUrl
     * @param resourceUrl
     */
    public static void fileDownloaded(String issueUrl, String resourceUrl, double downloadProgress) {
        ArrayList<FileDownloadedListener> listeners;
        synchronized (fileDownloadListeners) {
            listeners = new ArrayList<>(fileDownloadListeners);
        }
        for (FileDownloadedListener listener : listeners) {
            listener.fileDownloaded(issueUrl, resourceUrl);
        }
        // Same -1 rule as downloadCompleted: progress listeners run only after every file listener
        // has returned, and only when progress is not -1.
        if (downloadProgress != -1) {
            onDownloadProgress(issueUrl, downloadProgress);
        }
    }

    /**
     * @param issueDownloadEvent Issue download event
     */
    public static void newDownloadEvent(CCIDownloadEvent issueDownloadEvent) {
        ArrayList<DownloadHistoryListener> listeners;
        synchronized (downloadHistoryListeners) {
            listeners = new ArrayList<>(downloadHistoryListeners);
        }
        for (DownloadHistoryListener listener : listeners) {
            listener.issueDownloadEvent(issueDownloadEvent);
        }

        // Download history listeners run first, then the same event goes to all reading event
        // listeners.
        readingEventOccurred(issueDownloadEvent);
    }

    /**
     * Passes progress on unchanged, with no range check. It is also reached from downloadCompleted
     * and fileDownloaded whenever their progress argument is not -1, so a progress listener can be
     * called both directly and through them.
     */
    public static void onDownloadProgress(String issueUrl, double downloadProgress) {
        ArrayList<DownloadProgressListener> listeners;
        synchronized (downloadProgressListeners) {
            listeners = new ArrayList<>(downloadProgressListeners);
        }
        for (DownloadProgressListener listener : listeners) {
            listener.issueDownloadProgress(issueUrl, downloadProgress);
        }
    }

    /**
     * Notifies all listeners that a page has been downloaded
     *
     * @param issueUrl
     * @param pageNumber
     */
    public static void pageDownloaded(String issueUrl, int pageNumber, double downloadProgress) {
        Log.i(TAG, "Page " + pageNumber + " of issue '" + issueUrl + "' fully downloaded");
        ArrayList<PageDownloadedListener> listeners;
        synchronized (pageDownloadedListeners) {
            listeners = new ArrayList<>(pageDownloadedListeners);
        }
        for (PageDownloadedListener listener : listeners) {
            listener.pageDownloaded(issueUrl, pageNumber);
        }
    }

    /**
     * Notifies all page reading listeners when a page is read
     *
     * @param readingEvent
     */
    public static void pageViewed(CCIPageEvent readingEvent) {
        ArrayList<PageReadingHistoryListener> listeners;
        synchronized (pageReadingHistoryListeners) {
            listeners = new ArrayList<>(pageReadingHistoryListeners);
        }
        for (PageReadingHistoryListener listener : listeners) {
            listener.pageViewed(readingEvent);
        }
        readingEventOccurred(readingEvent);
    }

    /**
     * Passes a reading event on to all reading event listeners
     *
     * @param readingEvent
     */
    public static void readingEventOccurred(CCIEventModel readingEvent) {
        // Takes any CCIEventModel. The four typed methods above call it last, and it can also be
        // called directly for events that have no typed list.
        ArrayList<CCIReadingEventListener> listeners;
        synchronized (CCI_EVENT_LISTENERS) {
            listeners = new ArrayList<>(CCI_EVENT_LISTENERS);
        }
        for (CCIReadingEventListener listener : listeners) {
            listener.trackEvent(readingEvent);
        }
    }

    /**
     * Remove a listener for article downloaded events
     *
     * @param listener The listener to remove
     */
    public static void removeArticleDownloadedListener(ArticleDownloadedListener listener) {
        articleDownloadedListeners.remove(listener);
    }

    public static void removeArticleReadingHistoryListener(ArticleReadingHistoryListener listener) {
        articleReadingHistoryListeners.remove(listener);
    }

    /**
     * Remove a listener for download completed events
     *
     * @param listener The listener to remove
     */
    public static void removeDownloadCompletedListener(DownloadCompletedListener listener) {
        DOWNLOAD_COMPLETED_LISTENERs.remove(listener);
    }

    /**
     * Remove a listener for download failed events
     *
     * @param listener The listener to remove
     */
    public static void removeDownloadFailedListener(DownloadFailedListener listener) {
        downloadFailedListeners.remove(listener);
    }

    public static void removeDownloadHistoryListener(DownloadHistoryListener listener) {
        downloadHistoryListeners.remove(listener);
    }

    public static void removeDownloadProgressListener(DownloadProgressListener listener) {
        downloadProgressListeners.remove(listener);
    }

    /**
     * Remove a listener for download ready events
     *
     * @param listener The listener to remove
     */
    public static void removeDownloadReadyListener(DownloadReadyListener listener) {
        downloadReadyListeners.remove(listener);
    }

    /**
     * Remove a listener for download requested events
     *
     * @param listener The listener to remove
     */
    public static void removeDownloadRequestedListener(DownloadRequestedListener listener) {
        downloadRequestedListeners.remove(listener);
    }

    /**
     * Remove a listener for download started events
     *
     * @param listener The listener to remove
     */
    public static void removeDownloadStartedListener(DownloadStartedListener listener) {
        downloadStartedListeners.remove(listener);
    }

    /**
     * Remove a listener for file downloaded events
     *
     * @param listener The listener to remove
     */
    public static void removeFileDownloadListener(FileDownloadedListener listener) {
        fileDownloadListeners.remove(listener);
    }

    /**
     * Remove a listener for page downloaded events
     *
     * @param listener The listener to remove
     */
    public static void removePageDownloadedListener(Object listener) {
        // Takes Object rather than the listener type. List.remove(Object) matches by equals and
        // drops only the first match; a value that matches nothing is ignored.
        pageDownloadedListeners.remove(listener);
    }

    public static void removePageReadingHistoryListener(PageReadingHistoryListener listener) {
        pageReadingHistoryListeners.remove(listener);
    }

    public static void removeReadingHistoryListener(CCIReadingEventListener listener) {
        CCI_EVENT_LISTENERS.remove(listener);
    }

    /**
     * Notifies all section navigation listeners when a section is navigated to
     *
     * @param sectionNavigationEvent
     */
    public static void sectionNavigated(CCISectionEvent sectionNavigationEvent) {
        ArrayList<SectionNavigationHistoryListener> listeners;
        synchronized (sectionNavigationHistoryListeners) {
            listeners = new ArrayList<>(sectionNavigationHistoryListeners);
        }
        for (SectionNavigationHistoryListener listener : listeners) {
            listener.sectionNavigated(sectionNavigationEvent);
        }
        // Section listeners run first; reading event listeners get the event only after all of
        // them return.
        readingEventOccurred(sectionNavigationEvent);
    }

}
