package com.valtalia.enews.cookiemanager;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client whose pages keep the cookies they set: they are written to storage once a page
 * has loaded.
 */
public class CookieManagerWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        CookieManager.getInstance().flush();
    }
}
