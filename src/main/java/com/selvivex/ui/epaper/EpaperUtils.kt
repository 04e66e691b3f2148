/*
 * Opens an issue in the library's reader, either at one article or at the issue view. The download
 * variants start a background download through IssueManager and react through an
 * IssueDownloadCallback. A completed download is broadcast through IssueStateManager. The reader
 * is opened from the callback's openIssue, not from downloadCompleted. downloadAndOpenIssue
 * returns at once and opens the reader later. downloadIssue instead suspends and hands the issue
 * back to the coroutine.
 */
package com.selvivex.ui.epaper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.exception.ContentNotFoundException
import com.valtalia.enews.manager.IssueViewManager
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.IssueDownloadCallback
import com.valtalia.enews.protocol.internal.IssueManager
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

object EpaperUtils {

    /**
     * The annotation declares ContentNotFoundException as checked for Java callers of this method.
     */
    @Throws(ContentNotFoundException::class)
    fun openIssue(
        issue: Issue,
        activity: Activity,
        articleId: String? = null
    ) {
        if (articleId != null) {
            // The current article is set on the issue and also passed to showArticleInReader, so
            // both carry the same id.
            issue.setCurrentArticle(articleId)
            IssueViewManager.getInstance().showArticleInReader(
                articleId, issue, activity, "com.selvivex.action.VIEW"
            )
        } else {
            IssueViewManager.getInstance().showIssueInReaderView(
                issue, activity, "com.selvivex.action.VIEW"
            )
        }
    }

    /**
     * This FragmentActivity extension branches exactly like the Activity overload above, with this
     * as the activity, so a change to one should be mirrored in the other.
     */
    fun FragmentActivity.openIssue(
        issue: Issue,
        articleId: String? = null
    ) {
        if (articleId != null) {
            issue.setCurrentArticle(articleId)
            IssueViewManager.getInstance().showArticleInReader(
                articleId, issue, this, "com.selvivex.action.VIEW"
            )
        } else {
            IssueViewManager.getInstance().showIssueInReaderView(
                issue, this, "com.selvivex.action.VIEW"
            )
        }
    }

    fun downloadAndOpenIssue(
        readerUrl: String,
        activity: Activity,
        articleId: String? = null
    ) {
        // The call returns immediately and the method does not wait for the download, so the
        // reader appears only when the library calls openIssue on this callback.
        IssueManager.getInstance().startBackgroundDownload(
            readerUrl, 0, emptyMap(), object : IssueDownloadCallback {
                override fun downloadStarted(issueId: String) {}
                override fun downloadCompleted(issue: Issue?) {
                    Timber.i("E-Paper download done")
                    // A null issue is ignored here, and a non-null one is pushed to
                    // IssueStateManager subscribers.
                    issue?.run {
                        IssueStateManager.onStateChanged(this)
                    }
                }

                override fun downloadFailed(
                    issueId: String?, errorInformation: CCIeNewsErrorInformation?
                ) {
                    // Failure is only logged: no reader opens and the caller gets no signal.
                    Timber.i("E-Paper download failed: $errorInformation")
                }

                override fun openIssue(issue: Issue) {
                    // The run branch handles a non-null articleId, and the ?: run branch opens the
                    // whole issue when articleId is null.
                    articleId?.run {
                        issue?.setCurrentArticle(articleId)
                        IssueViewManager.getInstance().showArticleInReader(
                            articleId, issue, activity, "com.selvivex.action.VIEW"
                        )
                    } ?: run {
                        IssueViewManager.getInstance().showIssueInReaderView(
                            issue, activity, "com.selvivex.action.VIEW"
                        )
                    }
                }
            }
        )
    }

    // Suspends until the downloaded issue is ready to be opened
    suspend fun downloadIssue(readerUrl: String?): Issue? =
        suspendCancellableCoroutine<Issue?> { continuation ->
            IssueManager.getInstance().startBackgroundDownload(
                readerUrl, 0, emptyMap(), object : IssueDownloadCallback {
                    override fun downloadStarted(issueId: String) {}
                    override fun downloadCompleted(issue: Issue?) {
                        Timber.i("E-Paper download done")
                        // Completion only broadcasts the issue and does not resume the coroutine,
                        // so the caller keeps waiting until openIssue is called.
                        issue?.run {
                            IssueStateManager.onStateChanged(this)
                        }
                    }

                    override fun downloadFailed(
                        issueId: String?, errorInformation: CCIeNewsErrorInformation?
                    ) {
                        Timber.i("E-Paper download failed: $errorInformation")
                        // If errorInformation is null, the exception has a null message.
                        val exception = Exception(errorInformation?.exceptionMessage)
                        continuation.resumeWithException(exception)
                    }

                    override fun openIssue(issue: Issue?) {
                        // Skips the resume when the continuation is already resumed or cancelled,
                        // because a second resume of a completed continuation throws.
                        if (continuation.isActive) {
                            // The second argument is the onCancellation handler, and here there is
                            // none.
                            continuation.resume(issue, null)
                        }
                    }
                }
            )
            continuation.invokeOnCancellation {

            }
        }

}
