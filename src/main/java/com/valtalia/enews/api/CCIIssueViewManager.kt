package com.valtalia.enews.api

import android.app.Activity
import android.content.Context

import com.valtalia.enews.exception.ContentNotFoundException
import com.valtalia.enews.model.Issue

import java.lang.ref.WeakReference

/**
 * Interface to show issues in the reader view
 */
interface CCIIssueViewManager {

    /**
     * Chosen by the download overload that takes a view mode. PAGE and ARTICLE match
     * showIssueInPageViewMode and showIssueInArticleViewMode.
     */
    enum class ViewMode {
        PAGE,
        ARTICLE
    }

    /**
     * Starts the reader view for the given [Issue] with the given article in open state
     *
     * @param pArticleId The id of the article which should be opened
     * @param pIssue The [Issue] which should be displayed in the reader mode
     * @param pActivity Reference to the calling [Activity]
     * @param pActivityActionStringForHomeButton Action string used for the home button
     */
    @Throws(ContentNotFoundException::class)
    fun showArticleInReader(pArticleId: String, pIssue: Issue, pActivity: Activity, pActivityActionStringForHomeButton: String)

    /**
     *
     * Starts the reader view for the given [Issue]
     *
     *
     * @param pIssue The [Issue] which should be displayed in the reader mode
     * @param pActivity Reference to the calling [Activity]
     * @param pActivityActionStringForHomeButton Action string used for the home button
     */
    fun showIssueInReaderView(pIssue: Issue, pActivity: Activity, pActivityActionStringForHomeButton: String)

    /**
     * Same as [.showIssueInReaderView] but shows the issue in [ViewMode.PAGE]
     *
     * @param pIssue                             see [.showIssueInReaderView]
     * @param pActivity                          see [.showIssueInReaderView]
     * @param pActivityActionStringForHomeButton see [.showIssueInReaderView]
     */
    fun showIssueInPageViewMode(pIssue: Issue, pActivity: Activity, pActivityActionStringForHomeButton: String)

    /**
     * @see .showIssueInPageViewMode
     */
    fun showIssueInArticleViewMode(pIssue: Issue, pActivity: Activity, pActivityActionStringForHomeButton: String)

    /**
     * Download the [Issue] for the specified URL and display it on completion of the download in the Reader view with the given
     * article in open state
     *
     *
     * @param pIssueUrl The URL of the [Issue] which should be downloaded and displayed in the reader mode
     * @param pActivityWeakReference Weak reference to the calling [Activity]
     * @param pActivityActionStringHomeButton Action string used for the home button
     * @param pArticleId The id of the article which should be opened on issue load complete
     */
    @Throws(ContentNotFoundException::class)
    fun startIssueDownloadAndShowArticleInReaderView(pIssueUrl: String?, pActivityWeakReference: WeakReference<Activity>, pActivityActionStringHomeButton: String?,
                                                     pArticleId: String?)

    /**
     * Same as [.startIssueDownloadAndShowArticleInReaderView] without an article to open
     */
    fun startIssueDownloadAndShowIssueInReaderView(pIssueUrl: String?, pActivityWeakReference: WeakReference<Activity>, pActivityActionStringHomeButton: String?)

    /** Same as [.startIssueDownloadAndShowArticleInReaderView] without an article to open,
     * showing the issue in the given [ViewMode]
     *
     * @param pIssueUrl Url Parameter see [.startIssueDownloadAndShowArticleInReaderView]
     * @param pActivityWeakReference Activity Reference parameter see [.startIssueDownloadAndShowArticleInReaderView]
     * @param pActivityActionStringHomeButton Extra Parameter see [.startIssueDownloadAndShowArticleInReaderView]
     * @param pViewMode  The mode in which the issue should be displayed (see [ViewMode])
     */
    fun startIssueDownloadAndShowIssueInReaderView(pIssueUrl: String?, pActivityWeakReference: WeakReference<Activity>, pActivityActionStringHomeButton: String?, pViewMode: ViewMode?)


    /**
     * Downloads the issue and shows the given page in the reader view
     *
     * @param pIssueUrl Url Parameter see [.startIssueDownloadAndShowArticleInReaderView]
     * @param pActivityWeakReference Activity Reference parameter see [.startIssueDownloadAndShowArticleInReaderView]
     * @param pActivityActionStringHomeButton Extra Parameter see [.startIssueDownloadAndShowArticleInReaderView]
     * @param pPageId  The page id of the issue which should be displayed
     */
    fun startIssueDownloadAndShowPageInReaderView(pIssueUrl: String?, pActivityWeakReference: WeakReference<Activity>, pActivityActionStringHomeButton: String?,
                                                  pPageId: String?)

    /**
     * Closes the reader view.
     *
     * @param context the context
     */
    fun closeReaderView(context: Context?)
}
