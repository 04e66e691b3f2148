/*
 * A `WebView` that keeps the client it is given as a `NewArticlePageWebClient`, so
 * `notifyAnalyticsServiceForSelectedArticleView` can forward to it. A client must be set before
 * that call, since `mClient` starts out null.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NewArticlePageWebView extends WebView {

    private NewArticlePageWebClient mClient;

    public NewArticlePageWebView(Context context) {
        super(context);
    }

    public NewArticlePageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NewArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NewArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public void notifyAnalyticsServiceForSelectedArticleView() {
        mClient.notifyAnalyticsServiceForSelectedArticleView();
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The cast throws `ClassCastException` for any other client type, before the client
        // reaches `super`.
        mClient = (NewArticlePageWebClient) client;
        super.setWebViewClient(client);
    }
}
