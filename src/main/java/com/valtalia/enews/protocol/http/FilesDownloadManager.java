/*
 * Keeps one lazily created FilesBackgroundDownloader and forwards add and cancel calls to it.
 */
package com.valtalia.enews.protocol.http;

import java.util.Collections;

public class FilesDownloadManager {

    private static FilesDownloadManager instance;
    /**
     * Static, yet assigned by the instance constructor, so it is set when getInstance first builds
     * the instance.
     */
    private static FilesBackgroundDownloader filesBackgroundDownloader;

    /**
     * Constructor
     *
     * @param filesBackgroundDownloader
     */
    private FilesDownloadManager(FilesBackgroundDownloader filesBackgroundDownloader) {
        this.filesBackgroundDownloader = filesBackgroundDownloader;
    }

    /**
     * single ton implementation
     *
     * @return FilesDownloadManager
     */
    public static FilesDownloadManager getInstance() {
        if (instance == null) {
            // The empty header map makes the downloader take its headers from the external header
            // provider.
            instance = new FilesDownloadManager(new FilesBackgroundDownloader(Collections.EMPTY_MAP));
        }

        return instance;
    }

    /**
     * add the downloads in to a HashMap
     *
     * @param fileDownloadObservableName
     * @param fileDownloadObservableUrl
     * @param isTabAsset
     * @param downloadNotificationListener
     */
    public void addDownload(String fileDownloadObservableName, String fileDownloadObservableUrl, boolean isTabAsset, FilesBackgroundDownloader.DownloadNotificationListener downloadNotificationListener) {

        if (filesBackgroundDownloader != null) {
            // isTabAsset is passed on as the priority flag for the download queue.
            filesBackgroundDownloader.addDownload(fileDownloadObservableName, fileDownloadObservableUrl, isTabAsset, downloadNotificationListener);
        }
    }

    /**
     * cancel the download
     *
     * @param fileName
     */
    public void cancelDownload(String fileName) {
        if (filesBackgroundDownloader != null) {
            // Only the queue entry, listener and mapping are dropped; a download already under way
            // is not interrupted.
            filesBackgroundDownloader.removeDownload(fileName);
        }
    }
}
