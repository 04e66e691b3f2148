/*
 * Reports at most one article-view analytics event per page load cycle: when the page first
 * finishes loading, or later on request once it has loaded. It reports only if the issue's current
 * article has this page's index.
 */
package com.valtalia.enews.activities.articleview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtalia.enews.manager.AnalyticsServiceManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;

public class ArticlePageWebClient extends WebViewClient {

    private Issue mIssue;
    private int mArticleIndex;
    /**
     * Set by the first onPageFinished and never cleared, so later reloads of the same page do not
     * report again; from then on only notifyAnalyticsServiceForSelectedArticleView reports.
     */
    private boolean mLoadingDone = false;

    public ArticlePageWebClient(Issue issue, int articleIndex) {
        super();
        mIssue = issue;
        mArticleIndex = articleIndex;
    }

    private void notifyToAnalyticsService() {
        Article article = mIssue.getCurrentArticle();
        if (article != null && article.getIndex() == mArticleIndex) {
            AnalyticsServiceManager.INSTANCE.trackArticleView(String.format("%s %s", "ArticleView", mIssue.getArticleStatisticsDescription(article)));
        }
    }

    public void notifyAnalyticsServiceForSelectedArticleView() {

        if (mLoadingDone) {
            notifyToAnalyticsService();
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if (!mLoadingDone) {
            notifyToAnalyticsService();
        }
        mLoadingDone = true;
    }
}
