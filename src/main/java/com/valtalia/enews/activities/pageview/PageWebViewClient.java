/*
 * Serves the web view of one reader page. Special callback URLs are routed to the hosting
 * activity, which is held weakly and used only when it is an IReaderView. Pages are given scripts
 * once they load, and the client tracks whether the page is visible and how far it is zoomed.
 * onPageFinished sets webView and finished. shown() and hidden() push script only after that
 * point. Before it they just record the shown flag, which onPageFinished later applies through
 * updateShownStatus. Analytics tracking happens once on first load, and again whenever
 * notifyAnalyticsServiceForSelectedPageView is called after that.
 */
package com.valtalia.enews.activities.pageview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.valtalia.enews.activities.pageview.digital.PhysicalIssue;
import com.valtalia.enews.activities.pageview.digital.span.DigitalWebView;
import com.valtalia.enews.cookiemanager.CookieManagerWebViewClient;
import com.valtalia.enews.manager.AnalyticsServiceManager;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.InternalURLHandler;
import com.valtalia.enews.protocol.social.SocialSharer;
import com.valtalia.enews.reader.IReaderView;
import com.valtalia.enews.settings.CCISettingsManager;

import java.lang.ref.WeakReference;

/**
 * A WebViewClient that will be used in the WebViews that will be display on each page,
 * with app Logic we want to inject conditionally.
 */
public class PageWebViewClient extends CookieManagerWebViewClient
{
    private static final String TAG = PageWebViewClient.class.getName();

    /**
     * Assigned only in onPageFinished, so it stays null until the first load finishes.
     */
    private DigitalWebView webView;
    private final WeakReference<Activity> activityWeakRef;
    private final Issue issue;
    /**
     * Becomes true on the first onPageFinished and is never reset here.
     */
    public boolean finished;
    private View preview;
    /**
     * Holds three states: null means neither shown() nor hidden() has run yet, so no visibility
     * script is sent.
     */
    private Boolean shown;
    private View overlay;
    /**
     * The first scale the web view reports, used as the baseline for zoomFactor.
     */
    private float initialZoomFactor = 1.0f;
    private float zoomFactor = 1.0f;
    private boolean hasReceivedInitialZoomFactor;
    private PhysicalIssue mPhysicalIssue;
    private int mIndex;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Both overloads funnel into handleUrl. Returning true stops the web view from loading the
        // URL itself.
        return this.handleUrl(view, request.getUrl().toString());
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.handleUrl(view, url);
    }


    public PageWebViewClient(WeakReference<Activity> activityWeakRef, PhysicalIssue physicalIssue, int index) {
        this.activityWeakRef = activityWeakRef;
        this.mPhysicalIssue = physicalIssue;
        this.issue = physicalIssue.getIssue();
        mIndex = index;
    }

    private void dispatchVisibilityEventForWebView(WebView webView) {
        // Builds a script that dispatches a custom event into the content document of every object
        // element. The event name ends in Visible when shown is true and Hidden otherwise, so a
        // null shown counts as Hidden.
        String callback = String.format("(function() {" +
                "   var event = new CustomEvent('cci-visibilitychange%s', { 'bubbles': true, 'cancelable': true });" +
                "   var elements = document.getElementsByTagName('object');" +
                "   for (var i = 0; i < elements.length; i++) {" +
                "      elements[i].contentDocument.dispatchEvent(event);" +
                "   }" +
                "}())", (shown != null && shown ? "Visible" : "Hidden"));
        Log.d(TAG, "dispatchVisibilityEventForWebView with js: " + callback);
        webView.loadUrl("javascript:" + callback);
    }

    /**
     * Returns a delay (in ms) that depends on whether the issue is digital.
     *
     * @return
     */
    private int getDelay() {
        int animationDelay;
        if(issue.isDigital()) {
            animationDelay = 250;
        } else {
            animationDelay = 700;
        }
        return animationDelay;
    }

    //region Loading handler methods
    private void handleGoToPageRequest(String url) {
        String pageNumber = InternalURLHandler.pageIdInCallback(url);
        // Nothing happens when no page id can be parsed, or when the activity is gone or is not an
        // IReaderView.
        if (pageNumber != null) {
            if(this.activityWeakRef.get() instanceof IReaderView) {
                ((IReaderView)this.activityWeakRef.get()).gotoPage(pageNumber);
            }
        }
    }

    private boolean handleUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        Log.d(TAG, "requested url from page web view:" + url);
        // The preview is hidden and dropped on the first URL request of any kind.
        if(preview != null) {
            preview.setVisibility(View.GONE);
            preview = null;
        }

        // Checks run in order and the first match wins. An unmatched URL returns false and loads
        // normally in the web view.
        if(InternalURLHandler.isCciLoadingFinishedUrl(url)) {
            // The end-of-loading callback hides the overlay once and announces the current
            // visibility to embedded objects.
            if(overlay!= null) {
                overlay.setVisibility(View.GONE);
                overlay = null;
            }
            dispatchVisibilityEventForWebView(view);
            return true;
        } else if (InternalURLHandler.isCciGoToPageUrl(url)) {
            handleGoToPageRequest(url);
            return true;
        } else if (InternalURLHandler.isCciShareUrl(url)) {
            SocialSharer sharer = new SocialSharer(url);
            sharer.share(this.activityWeakRef.get(), issue);
            return true;
        } else if (InternalURLHandler.isCciShowTopBar(url)) {
            if(this.activityWeakRef.get() instanceof IReaderView) {
                ((IReaderView)this.activityWeakRef.get()).toggleScrubberAndMenubar();
            }
            return true;
        } else if(InternalURLHandler.isCciArticleTouchUrl(url)) {
            handleGoToArticleRequest(url);
            return true;
        } else if (InternalURLHandler.isExternalUrl(uri)) {
            handleExternalUrlRequest(uri);
            return true;
        } else if(InternalURLHandler.isWidgetUrl(url)) {
            handleWidgetRequest(url);
            return true;
        }
        return false;
    }

    private void handleWidgetRequest(String url) {
        String widgetId = InternalURLHandler.widgetIdInCallback(url);
        if (widgetId != null) {
            if(this.activityWeakRef.get() instanceof IReaderView) {
                ((IReaderView)this.activityWeakRef.get()).tryToShowWidget(widgetId);
            }
        }
    }

    private void notifyToAnalyticsService() {
        // An interstitial page takes precedence over the issue's current page when reporting the
        // view.
        Page page = mPhysicalIssue.getInterstitialPage() ;
        if(page==null) {
            page = issue.getCurrentPage();
        }
        Log.d(TAG, "page Index : " + page.getIndex());
        // The portrait flag comes from the activity's current configuration.
        AnalyticsServiceManager.INSTANCE.trackPageView(page.getIndex(), issue.getPageStatisticsDescription(page), this.activityWeakRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    private void updateShownStatus() {
        // When no visibility has been recorded yet, nothing is sent.
        if (shown == null)
        {
            return;
        }

        if (shown) {
            webView.loadUrl("javascript:pageShown()");
        } else {
            webView.loadUrl("javascript:pageHidden()");
        }
    }

    public float getInitialZoomFactor() {
        return this.initialZoomFactor;
    }

    public float getZoomFactor() {
        return this.zoomFactor;
    }

    public void handleExternalUrlRequest(Uri uri) {
        this.activityWeakRef.get().startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void handleGoToArticleRequest(String url) {
        String articleID = InternalURLHandler.articleIdInCallback(url);
        Article article = issue.getArticle(articleID);
        // The article is shown only if both the id and the article exist. A non-digital issue also
        // needs the id to be present in its article JSON model.
        if((articleID != null) && (article != null)) {
            if (issue.isDigital() || issue.getCCIArticleJsonModel().getCCIArticleModelById(articleID)!=null) {
                issue.setCurrentArticle(issue.getArticle(articleID));
                CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(articleID);
                if(this.activityWeakRef.get() instanceof IReaderView) {
                    ((IReaderView) this.activityWeakRef.get()).showArticleView(true, true);
                }
            }
        }
    }

    public void hidden() {
        shown = false;
        // The script runs only once the page has loaded and the web view is attached. Otherwise
        // the flag alone is stored for updateShownStatus.
        if (finished && webView.isInWindow()) {
            webView.loadUrl("javascript:pageHidden()");
            dispatchVisibilityEventForWebView(webView);
        }
    }

    public void notifyAnalyticsServiceForSelectedPageView() {
        // Before the first load this does nothing, because onPageFinished performs that first
        // tracking itself.
        if (finished) {
            this.notifyToAnalyticsService();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The web view is captured here, which is what later shown(), hidden() and
        // updateShownStatus rely on.
        webView = (DigitalWebView) view;

        // Tracking happens only on the first finish, so later finished loads are not counted
        // again.
        if (!this.finished) {
            this.notifyToAnalyticsService();
        }

        finished = true;

        webView.loadUrl("javascript:app.setPixelRatio(window.devicePixelRatio)");

        // For every polygon, collects its onclick target, its parent's viewBox and its points,
        // then passes them as JSON to app.setSVGBoxes.
        webView.loadUrl("javascript:var i, p, el, els, boxes = [];els = document.getElementsByTagName('polygon');for (i = 0; i < els.length; i++) {el = els.item(i);p = getPos(el);boxes.push({target: el.getAttribute('onclick'),viewBox:el.parentNode.getAttribute('viewBox'),points:el.getAttribute('points')});};app.setSVGBoxes(JSON.stringify(boxes));");

        // forward clicks on the page container to the app
        webView.loadUrl("javascript:document.getElementById('pagecontainer').addEventListener('click', function(e){ app.clickEvent(JSON.stringify({ x: e.pageX, y: e.pageY, width: document.getElementById('pagecontainer').offsetWidth, height: document.getElementById('pagecontainer').offsetHeight }));})");

        // On digital issues, a tap on the single page element, or on the left and right page
        // elements, is swallowed. It briefly inserts an object whose data is the showTopBar
        // callback URL, the same URL handleUrl maps to toggleScrubberAndMenubar.
        if(issue.isDigital()) {
            webView.loadUrl("javascript:(function() {if (document.getElementById('page')) {" +
                    "var page = document.getElementById('page');" +
                    "page.style.webkitTapHighlightColor = 'transparent';" +

                    "page.addEventListener('click', function showMenuBar(e) {" +
                    "e.preventDefault();" +
                    "e.stopPropagation();" +
                    "var object = document.createElement('object');" +
                    // TODO Question shouldn't we use _cciInternal.showTopBar() javascript method
                    "object.setAttribute('data', 'cci-callback://showTopBar.cci');" +
                    "document.documentElement.appendChild(object);" +
                    "object.parentNode.removeChild(object);" +
                    "object = null;" +
                    "return false;" +
                    "});" +
                    "}" +
                    "else {" +

                    "var pageLeft = document.getElementById('page-left');" +
                    "var pageRight = document.getElementById('page-right');" +

                    "pageLeft.style.webkitTapHighlightColor = 'transparent';" +
                    "pageRight.style.webkitTapHighlightColor = 'transparent';" +

                    "pageLeft.addEventListener('click', function showMenuBar(e) {" +
                    "e.preventDefault();" +
                    "e.stopPropagation();" +
                    "var object = document.createElement('object');" +
                    // TODO Question shouldn't we use _cciInternal.showTopBar() javascript method
                    "object.setAttribute('data', 'cci-callback://showTopBar.cci');" +
                    "document.documentElement.appendChild(object);" +
                    "object.parentNode.removeChild(object);" +
                    "object = null;" +
                    "return false;" +
                    "});" +
                    "pageRight.addEventListener('click', function showMenuBar(e) {" +
                    "e.preventDefault();" +
                    "e.stopPropagation();" +
                    "var object = document.createElement('object');" +
                    // TODO Question shouldn't we use _cciInternal.showTopBar() javascript method
                    "object.setAttribute('data', 'cci-callback://showTopBar.cci');" +
                    "document.documentElement.appendChild(object);" +
                    "object.parentNode.removeChild(object);" +
                    "object = null;" +
                    "return false;" +
                    "});" +
                    "}" +
                    "}());");
        }

        // Applies any visibility that was recorded before loading finished.
        updateShownStatus();

        // The settings decide between fitting the page to the width or to the height.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth()) {
            webView.evaluateJavascript("javascript:fitToWidth()",null);
        } else {
            webView.evaluateJavascript("javascript:fitToHeight()",null);
        }

    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);

        // The first reported scale becomes the baseline, and zoomFactor is relative to it. For
        // example, an initial scale of 2.0 followed by 3.0 gives a zoomFactor of 1.5.
        if(!this.hasReceivedInitialZoomFactor) {
            this.initialZoomFactor = newScale;
            this.hasReceivedInitialZoomFactor = true;
        }
        this.zoomFactor = newScale / this.initialZoomFactor;
    }

    public void setOverlay(View overlay) {
        this.overlay = overlay;
    }

    public void setPreview(View preview) {
        this.preview = preview;
    }

    /**
     * Marks the page as shown and notifies the loaded page about it.
     */
    public void shown() {
        // The flag is recorded first, so a later onPageFinished still applies it. Unlike hidden(),
        // this does not check isInWindow.
        shown = true;
        if (finished) {
            webView.loadUrl("javascript:pageShown()");
            dispatchVisibilityEventForWebView(webView);
        }
    }

    //endregion
}
