package com.valtalia.enews.activities.pageview.digital.span;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.valtalia.enews.activities.pageview.PageWebViewClient;

/**
 * JavaScript interface ("app") of a digital page's web view: the page's script asks the page
 * pager to open another page of the issue.
 */
public class WebAppInterface {
    private final VerticalPageViewPagerAdapter adapter;
    private final int position;
    private final WebView webView;
    private final PageWebViewClient webViewClient;

    public WebAppInterface(VerticalPageViewPagerAdapter adapter, int position, WebView webView, PageWebViewClient webViewClient) {
        this.adapter = adapter;
        this.position = position;
        this.webView = webView;
        this.webViewClient = webViewClient;
    }

    @JavascriptInterface
    public void goToPage(final String pageId) {
        webView.post(() -> adapter.goToPage(pageId));
    }
}
