/*
 * WebView subclass that keeps the client passed to setWebViewClient, so the pager adapter can ask
 * that client to report the view of its article.
 */
package com.valtalia.enews.activities.articleview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ArticlePageWebView extends WebView {

    private ArticlePageWebClient mClient;

    public ArticlePageWebView(Context context) {
        super(context);
    }

    public ArticlePageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Requires setWebViewClient to have been called first; until then mClient is null.
     */
    public void notifyAnalyticsServiceForSelectedArticleView() {
        mClient.notifyAnalyticsServiceForSelectedArticleView();
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The cast makes any client other than an ArticlePageWebClient throw ClassCastException
        // before the WebView receives it.
        mClient = (ArticlePageWebClient) client;
        super.setWebViewClient(client);
    }
}
