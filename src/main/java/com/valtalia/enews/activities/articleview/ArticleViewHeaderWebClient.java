/*
 * Intercepts links in the article header web view, treating the internal increase and decrease
 * font-size URLs as commands that change the stored size and reload the open article pages; any
 * other URL is left for the WebView to load.
 */
package com.valtalia.enews.activities.articleview;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtalia.enews.protocol.internal.InternalURLHandler;

public class ArticleViewHeaderWebClient extends WebViewClient {

    /**
     * Both overloads, request-based for newer platform versions and string-based for older ones,
     * feed handleUrl, so the same links behave alike on either.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        final Uri uri = request.getUrl();

        return handleUrl(view, uri.toString());
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        return handleUrl(view, url);
    }

    private ArticlePageFragment articlePageFragment;

    public ArticleViewHeaderWebClient(ArticlePageFragment articlePageFragment) {
        super();
        this.articlePageFragment = articlePageFragment;
    }


    private boolean handleUrl(WebView view, String url) {

        boolean urlHandled = false;

        if (
                InternalURLHandler.isDecreaseFontSizeUrl(url)
                ) {
            // Steps are 10, so decreasing stops at 40 (50 becomes 40, then 40 fails the test) and
            // increasing stops at 200; a font URL is still reported handled at a limit, so the
            // WebView never navigates to it.
            if (FontSizeHandler.currentFontSize() > 40) {
                FontSizeHandler.decreaseFontSize();
                articlePageFragment.reloadActiveArticles();
            }
            urlHandled = true;
        } else if (InternalURLHandler.isIncreaseFontSizeUrl(url)
                ) {
            if (FontSizeHandler.currentFontSize() < 200) {
                FontSizeHandler.increaseFontSize();
                articlePageFragment.reloadActiveArticles();
            }
            urlHandled = true;
        }

        return urlHandled;
    }

}
