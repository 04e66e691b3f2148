/*
 * Gives callers the listener registration API declared by CCIIssueNotificationManager through one
 * shared INSTANCE. Each register or unregister method hands its listener straight to the matching
 * add or remove method on Notifier, so this manager keeps no state of its own and the listener
 * lists live in Notifier. The listener kinds cover a download being requested and started, each
 * page and article being downloaded, and the download completing or failing.
 */
package com.valtalia.enews.events.notification

import com.valtalia.enews.events.api.CCIIssueNotificationManager

enum class IssueNotificationManager : CCIIssueNotificationManager {

    /**
     * As an enum constant, INSTANCE is created once by the JVM when the class is first used, and
     * every caller shares it.
     */
    INSTANCE;

    /**
     * Nothing here removes a listener on its own, so whoever registers one should later call the
     * matching unRegister method with the same listener.
     */
    override fun registerIssueDownloadloadRequestedListener(downloadRequestedListener: DownloadRequestedListener) {
        Notifier.addDownloadRequestedListener(downloadRequestedListener)
    }

    override fun unRegisterIssueDownloadloadRequestedListener(downloadRequestedListener: DownloadRequestedListener) {
        Notifier.removeDownloadRequestedListener(downloadRequestedListener)
    }

    override fun registerDownloadStartedListener(downloadStartedListener: DownloadStartedListener) {
        Notifier.addDownloadStartedListener(downloadStartedListener)
    }

    override fun unRegisterDownloadStartedListener(downloadStartedListener: DownloadStartedListener) {
        Notifier.removeDownloadStartedListener(downloadStartedListener)
    }

    override fun registerPageDownloadListener(pageDownloadedListener: PageDownloadedListener) {
        Notifier.addPageDownloadedListener(pageDownloadedListener)
    }

    override fun unRegisterPageDownloadListener(pageDownloadedListener: PageDownloadedListener) {
        Notifier.removePageDownloadedListener(pageDownloadedListener)
    }

    override fun registerArticleDownloadListener(articleDownloadedListener: ArticleDownloadedListener) {
        Notifier.addArticleDownloadedListener(articleDownloadedListener)
    }

    override fun unRegisterArticleDownloadListener(articleDownloadedListener: ArticleDownloadedListener) {
        Notifier.removeArticleDownloadedListener(articleDownloadedListener)
    }

    override fun registerDownloadCompletedListener(downloadCompletedListener: DownloadCompletedListener) {
        Notifier.addDownloadCompletedListener(downloadCompletedListener)
    }

    override fun unRegisterDownloadCompletedListener(downloadCompletedListener: DownloadCompletedListener) {
        Notifier.removeDownloadCompletedListener(downloadCompletedListener)
    }

    override fun registerDownloadFailedListener(downloadFailedListener: DownloadFailedListener) {
        Notifier.addDownloadFailedListener(downloadFailedListener)
    }

    override fun unRegisterDownloadFailedListener(downloadFailedListener: DownloadFailedListener) {
        Notifier.removeDownloadFailedListener(downloadFailedListener)
    }
}
