/*
 * Serves the pages of one column of a physical issue to a ViewPager, where each pager position is
 * a vertical index within the column given by horizontalIndex. instantiateItem turns a position
 * into a PageBundle: a FrameLayout holding either a configured DigitalWebView for HTML pages or a
 * PDF DocumentContainer, plus a dimmed overlay and thumbnail preview while the page's file is not
 * yet on disk. Bundles stay in activePages from instantiateItem until destroyItem, and
 * setPrimaryItem sets currentPageBundle, which bookmarks, snapshots, fit-to-width, zoom and
 * interaction checks act on. In landscape two-page mode a middle column's PDF is made by merging
 * its left and right page files on a background task and caching the result. For digital issues
 * the web views are translated and scrolled sideways so that other pages line up with the visible
 * right edge of a spread.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.artifex.mupdf.util.PDFUtil;
import com.artifex.mupdf.viewer.DocumentContainer;
import com.artifex.mupdf.viewer.HitLinkInfo;
import com.artifex.mupdf.viewer.MuPDFCore;
import com.artifex.mupdf.viewer.ReaderView;
import com.valtalia.bookmark.data.BookmarkType;
import com.valtalia.enews.activities.archive.BookmarkHelper;
import com.valtalia.enews.activities.pageview.PageWebViewClient;
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue;
import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIPageEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.EventPageInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.external.ExternalLibServiceHandler;
import com.valtalia.enews.interstitial.InterstitialService;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.ClickableAd;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.protocol.internal.InternalURLHandler;
import com.valtalia.enews.reader.IReaderView;
import com.valtalia.enews.settings.CCIEmbedKitIssueSettings;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsHelper;
import com.valtalia.enews.util.CCIImageUtil;
import com.valtalia.enews.util.DisplayUtil;
import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.OrientationUtils;
import com.valtalia.enews.util.SystemInformationUtil;
import com.valtalia.enews.util.logger.TimberUtils;

import com.valtalia.bookmark.data.BookmarkData;
import timber.log.Timber;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Also answers PageComponentContainer queries (inner scroll, jump polygons, interaction in
 * progress, web view presence) about whichever bundle is currently primary.
 */
public class PageViewPagerAdapter extends PagerAdapter implements PageComponentContainer {

    /**
     * Length in milliseconds of the animated horizontal move that translateView uses when asked
     * for a transition.
     */
    private static final long TRANSLATION_ANIMATION_DURATION = 300L;
    private static final String TAG = PageViewPagerAdapter.class.getName();

    private PhysicalIssue physicalIssue;
    /**
     * The column this adapter serves; every physical page lookup pairs it with a bundle's vertical
     * index. setHorizontalIndex changes it without reloading bundles already built.
     */
    private int horizontalIndex;
    /**
     * The activity is held weakly and dereferenced whenever a context, resources, the window or
     * the current orientation is needed.
     */
    private WeakReference<Activity> parentActivity;
    /**
     * Set by shown() and cleared by hidden(); setPrimaryItem only tells web view clients about
     * visibility changes while this is true.
     */
    private boolean shown;

    private CCIEmbedKitIssueSettings mCciEmbedKitIssueSettings;

    /**
     * Bundles currently instantiated, in creation order. Async callbacks test membership here to
     * learn whether their bundle has been destroyed in the meantime.
     */
    private List<PageBundle> activePages = new ArrayList<>();
    /**
     * Null until the pager first calls setPrimaryItem; several public methods dereference it
     * directly and so expect a page to be primary already.
     */
    private PageBundle currentPageBundle = null;

    /**
     * Captured once at construction; DisplayUtil reads its current width and height on every
     * sizing call.
     */
    private Display display;

    /**
     * Jump polygons keyed by vertical index; getCurrentJumpPolygons returns the entry for the
     * current page, or null when there is none.
     */
    protected SparseArray<JumpPolygon[]> pageJumpPolygons = new SparseArray<>();
    /**
     * Keyed by vertical index and consulted for web view pages; only an explicit TRUE counts as an
     * interaction in progress, so a missing key reads as false.
     */
    protected SparseArray<Boolean> widgetOperationMode = new SparseArray<>();
    /**
     * Keyed by vertical index for PDF pages: set true when the document reports motion and false
     * when it reports it is ready to move to the next or previous page.
     */
    protected SparseArray<Boolean> pageOperationMode = new SparseArray<>();

    /**
     * May be null, so the interstitial paths in loadPage and mainResourceAlreadyExists test it
     * before use.
     */
    private InterstitialService interstitialService;
    private boolean mIsCaptureWebview = false;


    /**
     * The weak reference must still hold the activity here, since settings and the default display
     * are read through parent.get() immediately.
     */
    public PageViewPagerAdapter(PhysicalIssue physicalIssue, int horizontalIndex, WeakReference<Activity> parent) {
        this.physicalIssue = physicalIssue;
        this.horizontalIndex = horizontalIndex;
        parentActivity = parent;
        mCciEmbedKitIssueSettings = CCISettingsManager.INSTANCE.getCCIEmbedKitIssueSettings(parent.get(),physicalIssue.getIssue());
        display = parent.get().getWindowManager().getDefaultDisplay();
        // The interstitial service is looked up by type from the external library handler and cast
        // to InterstitialService.
        interstitialService = (InterstitialService) ExternalLibServiceHandler.INSTANCE.getLibServiceOfType(InterstitialService.class);
    }


    /**
     * Draws c at the left and s to its right, separated by a transparent gutter whose width comes
     * from the issue settings; the height is taken from c. For example, c 400x600, s 300x600 and a
     * 20 px gutter give a 720x600 bitmap with s drawn at x = 420.
     */
    private Bitmap combineImages(Bitmap c, Bitmap s) {
        Bitmap cs = null;
        int gutterSize = mCciEmbedKitIssueSettings.getIssuePreviewLandscapeGutterWidth();
        int width, height = 0;

        if (c.getWidth() > s.getWidth()) {
            width = c.getWidth() + s.getWidth();
            height = c.getHeight();
        } else {
            width = s.getWidth() + s.getWidth();
            height = c.getHeight();
        }

        // A fresh ARGB_8888 bitmap starts fully transparent, so the gutter and any area not
        // covered by either image stay see-through.
        cs = Bitmap.createBitmap(width + gutterSize, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(cs);
        canvas.drawBitmap(c, 0f, 0f, null);
        canvas.drawBitmap(s, c.getWidth() + gutterSize, 0f, null);
        return cs;
    }

    /**
     * Installs a listener on this page's web view so it follows the current spread: when the page
     * reloads it re-aligns to the spread or to its own right edge, and when the current spread
     * scrolls it moves every active page along. It needs a web view, so it only suits HTML pages.
     */
    private void ensureSpreadKeptInPlace(final PageBundle pageBundle) {

        pageBundle.webView.setListener(new DigitalWebView.Listener() {
            @Override
            public void pageRefreshed() {

                // The current page is the reference the others align to, so its own reload does
                // not move it.
                if (pageBundle == currentPageBundle) {
                    return;
                }

                // Only a spread's scroll position defines an edge to follow; the current scroll X
                // of the spread is used as the reference.
                if (isSpread(currentPageBundle)) {
                    movePageToMatchCurrentSpreadPageRightEdge(pageBundle, currentPageBundle.webView.getScrollX());
                }

                // Otherwise scroll this page to its right edge
                else {
                    scrollPageToRightEdge(pageBundle);
                }
            }

            @Override
            public void pageScrolled(int left, int top, int oldLeft, int oldTop) {
                // If the current spread page is scrolling...
                if (pageBundle == currentPageBundle && left != oldLeft) {
                    // Runs over every active page, the current spread included; for the current
                    // one movePageToMatchCurrentSpreadPageRightEdge animates the move.
                    for (PageBundle page : activePages) {
                        /*
                        While the current spread can still scroll right,
                        refit the other pages to match its edge.
                         */
                        if (currentPageBundle.webView.canScrollHorizontally(1)) {
                            // Each horizontal scroll step of the spread recomputes the other
                            // pages' translation from the new left offset.
                            movePageToMatchCurrentSpreadPageRightEdge(page, left);
                        }

                        /*
                        Once the spread can no longer scroll right,
                        move all non spreads to their start, not to the current spreads edge
                         */
                        else if (!isSpread(page)) {
                            // Spreads are skipped here, so they keep their last translation while
                            // non-spread pages snap back to zero.
                            moveNonSpreadPageToStart(page);
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets the page's horizontal translation at once, without animation.
     */
    private void moveNonSpreadPageToStart(PageBundle page) {
        page.webView.setTranslationX(0f);
    }

    /**
     * The screen density in dots per inch, passed to DocumentContainer for PDF rendering.
     */
    private int getDisplayDpi(Activity parentActivity) {
        DisplayMetrics metrics = new DisplayMetrics();
        parentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.densityDpi;
    }

    /**
     * Linear search of the active bundles by vertical index; returns the first match, or null when
     * that position is not instantiated.
     */
    private PageBundle getPageBundle(int verticalIndex) {
        for (PageBundle bundle : activePages) {
            if (bundle.verticalIndex == verticalIndex) {
                return bundle;
            }
        }
        return null;
    }

    /**
     * Uses the bundle's current verticalIndex, which getItemPosition may have updated since the
     * bundle was built.
     */
    private Page getPageFromIssue(PageBundle pageBundle) {
        return physicalIssue.getPhysicalPage(horizontalIndex, pageBundle.verticalIndex);
    }

    /**
     * Chooses the constraining dimension by comparing the issue's model page aspect ratio with the
     * screen's. If the model is at least as wide relative to its height as the screen, the page
     * fills the display width scaled by its width against the model width, and height is width
     * divided by the page aspect. For example, on 1080x1920 (0.5625) with model aspect 0.75 and a
     * page as wide as the model, width is 1080 and height 1080 / 0.75 = 1440.
     */
    private int getPageHeightInActualPixels(PageBundle pageBundle) {
        Page pageToWorkOn = getPageFromIssue(pageBundle);

        int pageHeight;

        if (physicalIssue.getIssue().getModelPageAspectRatio() >= (double) DisplayUtil.getWidth(display) / DisplayUtil.getHeight(display)) {
            pageHeight = (int) (DisplayUtil.getWidth(display) * ((double) pageToWorkOn.getWidth() / physicalIssue.getIssue().getModelPageWidth()) / pageToWorkOn.getAspectRatio());
        } else {
            // Height-bound case: the page's height relative to the model height scales the display
            // height.
            pageHeight = (int) (DisplayUtil.getHeight(display) * ((double) pageToWorkOn.getHeight() / physicalIssue.getIssue().getModelPageHeight()));
        }

        return pageHeight;
    }

    /**
     * Uses the same branch choice as the height calculation. For example, on 1920x1080 (about
     * 1.78) with model aspect 0.75 the height branch runs, and a page as tall as the model is 1080
     * * 1.0 * 0.75 = 810 px wide.
     */
    private int getPageWidthInActualPixels(PageBundle pageBundle) {
        Page pageToWorkOn = getPageFromIssue(pageBundle);

        int pageWidth;

        if (physicalIssue.getIssue().getModelPageAspectRatio() >= (double) DisplayUtil.getWidth(display) / DisplayUtil.getHeight(display)) {
            pageWidth = (int) (DisplayUtil.getWidth(display) * ((double) pageToWorkOn.getWidth() / physicalIssue.getIssue().getModelPageWidth()));
        } else {
            pageWidth = (int) (DisplayUtil.getHeight(display) * ((double) pageToWorkOn.getHeight() / physicalIssue.getIssue().getModelPageHeight()) * pageToWorkOn.getAspectRatio());
        }

        return pageWidth;
    }

    /**
     * Reads the page file as text and rewrites its viewport values before loading. Only the exact
     * literals initial-scale=1.0 and minimum-scale=0.3 are replaced, and only when the root html
     * tag carries the portrait scaled class, with or without the XHTML namespace; with
     * calculateScale() returning 0.5 they become initial-scale=0.5 and minimum-scale=0.5.
     */
    private String getScaledPageContents(PageBundle pageBundle, File pageFile) {
        String pageContents = FileBatchIO.readText(pageFile);

        double scale = calculateScale();

        // Two spellings of the root tag are matched, one with the XHTML namespace attribute and
        // one without; the replacement is the same for both.
        if (pageContents.contains("<html xmlns=\"http://www.w3.org/1999/xhtml\" class=\"portrait scaled")) {
            pageContents = pageContents.replace("initial-scale=1.0", "initial-scale=" + scale).replace("minimum-scale=0.3", "minimum-scale=" + scale);
        } else if (pageContents.contains("<html class=\"portrait scaled")) {
            pageContents = pageContents.replace("initial-scale=1.0", "initial-scale=" + scale).replace("minimum-scale=0.3", "minimum-scale=" + scale);
        }

        // A max zoom factor of -1 means no override. Otherwise the first maximum-scale value is
        // replaced, the regex taking digits with an optional decimal part, so maximum-scale=3.0
        // becomes maximum-scale=2.5 when the factor is 2.5.
        if (mCciEmbedKitIssueSettings.getIssueMaxZoomFactor() != -1 && pageContents.contains("maximum-scale=") && pageContents.indexOf("maximum-scale=") != -1) {
            pageContents = pageContents.replaceFirst("maximum-scale=[0-9]*\\.?[0-9]*", "maximum-scale=" + mCciEmbedKitIssueSettings.getIssueMaxZoomFactor());
        }
        return pageContents;
    }

    /**
     * Clamps the computed page height to the screen, so a page taller than the display reports the
     * display height.
     */
    private int getVisiblePageHeightInActualPixels(PageBundle pageBundle) {
        int pageHeight = getPageHeightInActualPixels(pageBundle);
        return Math.min(pageHeight, DisplayUtil.getHeight(display));
    }

    /**
     * Clamps the computed page width to the screen width in the same way.
     */
    private int getVisiblePageWidthInActualPixels(PageBundle pageBundle) {
        int pageWidth = getPageWidthInActualPixels(pageBundle);
        return Math.min(pageWidth, DisplayUtil.getWidth(display));
    }

    /**
     * Converts the display height from pixels to density-independent pixels, truncating; for
     * example 1920 px at density 3.0 gives 640 dp.
     */
    private int getWindowHeightInDensityIndependentPixels() {
        float scale = parentActivity.get().getResources().getDisplayMetrics().density;
        return (int) (DisplayUtil.getHeight(display) / scale);
    }

    /**
     * Converts the display width to density-independent pixels in the same way, e.g. 1080 px at
     * density 3.0 gives 360 dp.
     */
    private int getWindowWidthInDensityIndependentPixels() {
        float scale = parentActivity.get().getResources().getDisplayMetrics().density;
        return (int) (DisplayUtil.getWidth(display) / scale);
    }

    /**
     * Adds a half-transparent black view that covers the whole page layout and returns it, so
     * instantiateItem can hand it to the page's web view client. It is added before the preview
     * view, so the preview sits above it in child order.
     */
    private View includeOverlay(FrameLayout pageLayour) {
        View overlayView;
        overlayView = new View(parentActivity.get());
        overlayView.setBackgroundColor(Color.BLACK);
        overlayView.setAlpha(.5f);
        pageLayour.addView(overlayView);
        overlayView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return overlayView;
    }

    /**
     * Asks the issue model whether the page at this bundle's position is a spread.
     */
    private boolean isSpread(PageBundle pageBundle) {
        return getPageFromIssue(pageBundle).isSpread();
    }

    /**
     * The service hands out one interstitial view that may still be attached to another page's
     * layout; it is detached first because Android refuses to add a view that already has a
     * parent. It is then centred at its own size in this page's layout.
     */
    private void loadInterstitialView(PageBundle pageBundle) {
        // requireNonNull throws if the service gives no view, so callers check
        // provideInterstitialView() for null before calling this.
        if (Objects.requireNonNull(interstitialService.provideInterstitialView()).getParent() != null) {
            ((ViewGroup) interstitialService.provideInterstitialView().getParent()).removeView(interstitialService.provideInterstitialView());
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        pageBundle.layout.addView(interstitialService.provideInterstitialView(), layoutParams);
    }

    /**
     * Picks and loads the resource for the bundle's page. PDF pages load their own file in
     * single-page situations; in landscape two-page mode the first and last columns load one file,
     * and middle columns load a spread or single page alone, show the interstitial for a dummy
     * left page, or merge left and right files. HTML pages load a portrait or landscape file
     * through getScaledPageContents. When a file is missing nothing is loaded, and reloadPage can
     * try again later.
     */
    private void loadPage(PageBundle pageBundle) {

        Page pageToWorkOn = getPageFromIssue(pageBundle);

        // If there is a pdf resource, load it
        if (pageToWorkOn.hasPdf()) {
            String pdfFileName = pageToWorkOn.getPagePdf();
            File pdfFile = physicalIssue.getIssue().getFile(pdfFileName);
            // Single-page situations are single-page view mode, a page flagged to be presented
            // alone, or portrait orientation.
            if (physicalIssue.isSinglePageViewMode() || pageToWorkOn.getPresentAsSingle() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (pdfFile.exists()) {
                    loadPdfFileInView(pageBundle, pdfFile, pageToWorkOn.isSpread(), parseListOfLinks(pageToWorkOn));
                }
            } else {
                // The index of the left page of the two-page column that contains this page.
                int leftPageIndex = physicalIssue.getIssue().getLeftIndexForReplicaColumn(pageToWorkOn.getIndex());
                String leftFileName = physicalIssue.getIssue().getPagePdfFiles().get(leftPageIndex);
                File leftFile = physicalIssue.getIssue().getFile(leftFileName);

                // The first and last columns show one page only, even in landscape.
                if (horizontalIndex == 0 || horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1) {
                    // The last column takes the last PDF in the issue's list and the first column
                    // takes the left index; e.g. with 10 PDF files the last column loads index 9.
                    int index = horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1 ? physicalIssue.getIssue().getPagePdfFiles().size() - 1 : leftPageIndex;
                    pdfFileName = physicalIssue.getIssue().getPagePdfFiles().get(index);
                    pdfFile = physicalIssue.getIssue().getFile(pdfFileName);
                    if (pdfFile.exists()) {
                        loadPdfFileInView(pageBundle, pdfFile, pageToWorkOn.isSpread(), parseListOfLinks(pageToWorkOn));
                    }
                } else {
                    // A spread or a single page at the left index fills the column alone, so its
                    // file is loaded with preferSingle true.
                    if (physicalIssue.getIssue().isSpreadAtColumn(leftPageIndex) || physicalIssue.getIssue().isSinglePageAtColumn(leftPageIndex)) {
                        if (leftFile.exists()) {
                            loadPdfFileInView(pageBundle, leftFile, true, parseListOfLinks(pageToWorkOn));
                        }
                    } else if (physicalIssue.getIssue().getSpans().get(leftPageIndex).getPage(0).isDummy()) {
                        if (interstitialService != null && interstitialService.provideInterstitialView() != null) {
                            loadInterstitialView(pageBundle);
                        }
                    } else {
                        // The right page index is clamped to the last span; e.g. with 12 spans and
                        // a left index of 11, the right index is also 11.
                        int rightPageIndex = leftPageIndex + 1 < physicalIssue.getIssue().getSpans().size() ? leftPageIndex + 1 : physicalIssue.getIssue().getSpans().size() - 1;

                        Page leftMostPage = (physicalIssue.getIssue().getSpans().get(leftPageIndex)).getPage(0);
                        Page rightMostPage = (physicalIssue.getIssue().getSpans().get(rightPageIndex)).getPage(0);

                        // Both halves must be real pages; if either is a dummy, nothing is loaded.
                        if (!leftMostPage.isDummy() && !rightMostPage.isDummy()) {

                            String rightFileName = physicalIssue.getIssue().getPagePdfFiles().get(rightPageIndex);
                            File rightFile = physicalIssue.getIssue().getFile(rightFileName);

                            if (leftFile.exists() && rightFile.exists()) {
                                // Blinking links are gathered from both pages so the merged
                                // document highlights the ads of each half.
                                mergeAndLoadPdfsInView(pageBundle, leftFileName, leftFile, rightFileName, rightFile,
                                        parseListOfLinks(pageToWorkOn, physicalIssue.getIssue().getPages().get(rightPageIndex)));
                            }
                        }
                    }
                }
            }
        }

        // Otherwise, load the html resource
        else {

            // Dummy and interstitial pages show the interstitial view when one is available
            String page = null;

            // Dummy and interstitial pages return right after showing the interstitial view;
            // without one they fall back to the portrait file when the issue has resources for the
            // page.
            if (pageToWorkOn.isDummy() || physicalIssue.getIssue().isInterstitialPage(pageToWorkOn.getIndex())) {
                if (interstitialService != null && interstitialService.provideInterstitialView() != null) {
                    loadInterstitialView(pageBundle);
                    return;
                } else if (physicalIssue.getIssue().hasResourcesForPage(pageToWorkOn.getIndex())) {
                    page = physicalIssue.getIssue().getPortraitPageFiles().get(pageToWorkOn.getIndex());
                }

            } else {
                // What kind of resource do we have for this page?
                if (physicalIssue.isSinglePageViewMode() || pageToWorkOn.getPresentAsSingle() ||
                        parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In single-page situations only the portrait page file is used, and only if
                    // the issue reports resources for this index.
                    if (physicalIssue.getIssue().hasResourcesForPage(pageToWorkOn.getIndex()))
                        page = physicalIssue.getIssue().getPortraitPageFiles().get(pageToWorkOn.getIndex());
                } else if (parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE &&
                        parentActivity.get() instanceof IReaderView &&
                        ((IReaderView) parentActivity.get()).hasResourcesForLandscapePage(pageToWorkOn.getIndex())) {
                    // The landscape file is used only when the activity is an IReaderView that
                    // reports landscape resources for this page.
                    page = physicalIssue.getIssue().getLandscapePageFiles().get(pageToWorkOn.getIndex());
                }
            }

            // No file name is known yet, so the page keeps its preview and a later reloadPage must
            // load it.
            if (page == null) {
                Log.i(getClass().getName(), "Page not ready yet");
                return;
            }

            // Only .xhtml and .html names are accepted; any other name throws a RuntimeException
            // from loadPage, and so from instantiateItem or reloadPage.
            if (page.endsWith(".xhtml") || page.endsWith(".html")) {

                File file = physicalIssue.getIssue().getFile(page);
                // The file URL serves as the base URL, so relative images, scripts and styles
                // resolve against the page file's folder.
                String url = "file://" + file.getPath();

                Log.i(getClass().getName(), "Now Loading '" + url + "'");

                if (file.exists()) {
                    String pageContents = getScaledPageContents(pageBundle, file);
                    if (page.endsWith(".xhtml")) {
                        // XHTML is loaded with its XML MIME type so the web view parses it as
                        // XHTML rather than as HTML.
                        pageBundle.webView.loadDataWithBaseURL(url, pageContents, "application/xhtml+xml", "UTF-8", null);
                    } else if (page.endsWith(".html")) {
                        pageBundle.webView.loadDataWithBaseURL(url, pageContents, "text/html", "UTF-8", null);
                    }
                } else {
                    Log.i(getClass().getName(), "Page not ready yet");
                }
            } else {
                throw new RuntimeException("Page was not a supported type. (Must be xhtml or html)");
            }
        }
    }

    /**
     * Predicts whether loadPage will find its resource on disk, using the same orientation and
     * column rules; false makes instantiateItem add the overlay and thumbnail preview. Dummy pages
     * and interstitials served by the service count as present because nothing needs downloading.
     */
    private boolean mainResourceAlreadyExists(Page page) {
        if (page.isDummy()) {
            return true;
        }

        // Looks like we got a pdf file
        if (page.hasPdf()) {

            // The landscape two-page path; single-page situations fall through to checking the
            // page's own PDF.
            if (!physicalIssue.isSinglePageViewMode() && !page.getPresentAsSingle() && parentActivity.get().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                int leftPageIndex = physicalIssue.getIssue().getLeftIndexForReplicaColumn(page.getIndex());

                String leftFileName = physicalIssue.getIssue().getPagePdfFiles().get(leftPageIndex);
                File leftFile = physicalIssue.getIssue().getFile(leftFileName);

                File rightFile = null;

                // First and last columns: leftFile is replaced by the single file loadPage would
                // load there, and rightFile stays null.
                if (horizontalIndex == 0 || horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1) {
                    int index = horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1 ? physicalIssue.getIssue().getPagePdfFiles().size() - 1 : leftPageIndex;
                    String rightFileName = physicalIssue.getIssue().getPagePdfFiles().get(index);
                    leftFile = physicalIssue.getIssue().getFile(rightFileName);
                } else {
                    // A dummy left page means the interstitial or nothing is shown, so no file is
                    // needed.
                    if (physicalIssue.getIssue().getSpans().get(leftPageIndex).getPage(0).isDummy()) {
                        return true;
                    } else {
                        // Same clamped right index as in loadPage.
                        int rightPageIndex = leftPageIndex + 1 < physicalIssue.getIssue().getSpans().size() ? leftPageIndex + 1 : physicalIssue.getIssue().getSpans().size() - 1;

                        Page leftMostPage = (physicalIssue.getIssue().getSpans().get(leftPageIndex)).getPage(0);
                        Page rightMostPage = (physicalIssue.getIssue().getSpans().get(rightPageIndex)).getPage(0);

                        if (!leftMostPage.isDummy() && !rightMostPage.isDummy()) {

                            String rightFileName = physicalIssue.getIssue().getPagePdfFiles().get(rightPageIndex);
                            rightFile = physicalIssue.getIssue().getFile(rightFileName);
                        }
                    }
                }

                // The two source files are checked rather than the merged file; rightFile is null
                // when only one file is needed or either half is a dummy.
                return leftFile.exists() && (rightFile == null || rightFile.exists());
            } else {
                String pdfFileName = page.getPagePdf();
                File pdfFile = physicalIssue.getIssue().getFile(pdfFileName);
                return pdfFile.exists();
            }
        }

        // Otherwise we've got an html file
        else {

            // Holds the HTML file name that loadPage would choose for this page, if any.
            String page2 = null;

            // Unlike loadPage, dummy HTML pages never reach here because the dummy check returns
            // earlier.
            if (physicalIssue.getIssue().isInterstitialPage(page.getIndex())) {
                if (interstitialService != null && interstitialService.provideInterstitialView() != null) {
                    return true;
                } else if(physicalIssue.getIssue().hasResourcesForPage(page.getIndex())) {
                    page2 = physicalIssue.getIssue().getPortraitPageFiles().get(page.getIndex());
                }
            } else {
                if (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (physicalIssue.getIssue().hasResourcesForPage(page.getIndex())){
                        page2 = physicalIssue.getIssue().getPortraitPageFiles().get(page.getIndex());
                    }
                } else if (parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && parentActivity.get() instanceof IReaderView) {
                    if(((IReaderView) parentActivity.get()).hasResourcesForLandscapePage(page.getIndex())){
                        page2 = physicalIssue.getIssue().getLandscapePageFiles().get(page.getIndex());
                    }
                }
            }

            // No resource name is known yet, which counts as missing so the preview is shown.
            if (page2 == null) {
                return false;
            }

            File file = physicalIssue.getIssue().getFile(page2);
            return file.exists();
        }
    }

    /**
     * Builds the PDF view for a bundle and must run on the UI thread, which the four-argument
     * overload and the merge task's onPostExecute both ensure. The container gets the display dpi,
     * the issue's CCI objects URL (empty when there is no issue), screen mode 1 for fit-to-width
     * or 0 otherwise, the article and double-tap settings, the max zoom from settings and the
     * links to blink.
     */
    private void loadPdfFileInView(final PageBundle pageBundle, final File pdfFile, final boolean preferSingle, boolean isFitToWidth, List<String> linksToBlink) {
        Log.d(TAG, "loadPdfFileInView: " + preferSingle);

        DocumentContainer pdfDocContainer = new DocumentContainer(parentActivity.get(), physicalIssue.getIssue() != null ? physicalIssue.getIssue().getCciObjectsJsonUrl() : "", pdfFile.getName(), getDisplayDpi(parentActivity.get()),
                pdfFile.getAbsolutePath(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth() ? 1 : 0, preferSingle,
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isDoubleTapToOpenArticle(),
                isFitToWidth, CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getMaxZoomScaleOnPage(), linksToBlink);

        MuPDFCore docCore = pdfDocContainer.getCore();

        // Two display pages only in landscape outside single-page view mode; one page otherwise.
        docCore.setDisplayPages(physicalIssue.isSinglePageViewMode() ? 1 : (parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1));

        // Stored on the bundle so destruction, fit-to-width, zoom queries and readiness checks can
        // reach the container.
        pageBundle.pdfDocContainer = pdfDocContainer;
        // The preview view is null when the file already existed at instantiation.
        pdfDocContainer.setPreviewView(pageBundle.previewView);
        pdfDocContainer.setDocumentEventListener(new DocumentContainer.DocumentEventListener() {
            @Override
            public void onDocMotion() {
                Log.d("ARA ", " Got it here!");
                // Document motion marks a PDF interaction in progress for this vertical index,
                // which isPageInteractionOnGoing reports.
                pageOperationMode.put(pageBundle.verticalIndex, true);
            }

            @Override
            public void onLinkClicked(HitLinkInfo hitLinkInfo) {

                Log.d(TAG, "Got link clicked reported from pdf : " + hitLinkInfo);

                // With articles disabled, link taps are ignored entirely.
                if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled()) {
                    return;
                }

                String destPageURIFix = hitLinkInfo.link.getURI().replace("file://", "");

                // The bundle may have been destroyed or emptied since the view was built; only a
                // live bundle with a container handles the tap.
                if (destPageURIFix != null && activePages.contains(pageBundle) && pageBundle.pdfDocContainer != null) {
                    if (InternalURLHandler.isCciArticleTouchUrl(destPageURIFix)) {
                        String targetArticleId = InternalURLHandler.articleIdInCallback(destPageURIFix);
                        if (targetArticleId != null) {
                            Article article = physicalIssue.getIssue().getArticle(targetArticleId);

                            // When no article has the target id, the article at the origin of that
                            // jump is tried; if that also fails the tap is logged and dropped.
                            if (article == null) {
                                String sourceArticleId = physicalIssue.getIssue().getJumpOriginArticleId(targetArticleId);
                                if (sourceArticleId != null) {
                                    article = physicalIssue.getIssue().getArticle(sourceArticleId);
                                }
                                if (article == null) {
                                    Log.w(TAG, "onLinkClicked: article with id " + targetArticleId + " Not found");
                                    return;
                                }
                            }
                            // Articles containing a table zoom the page to the article's
                            // normalized rectangle instead of opening the article view.
                            if (article.hasTableInArticle()) {
                                pageBundle.pdfDocContainer.getDocView().zoomToLinkRect(article.getNormalizedBoundingRect(), hitLinkInfo);
                            } else {
                                handleGoToArticleRequest(article);
                            }
                        }
                    } else if (InternalURLHandler.isExternalUrl(Uri.parse(destPageURIFix))) {
                        handleExternalUrlRequest(Uri.parse(destPageURIFix));
                    }
                }

            }

            @Override
            public void onDoubleTapOnPage(int pageNo, String articleId, boolean isZoomOut, float scale) {
                Log.d(TAG, "onDoubleTapOnPage : " + pageNo + " With link : " + articleId + " isZoomOut : " + isZoomOut + " scale : " + scale);
                if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled()) {
                    return;
                }

                // A tap carrying an article touch URL is reported as an article event; if the id
                // resolves to no article, no event is sent.
                if (articleId != null && !articleId.isEmpty() && InternalURLHandler.isCciArticleTouchUrl(articleId)) {
                    String mActualArticleId = InternalURLHandler.articleIdInCallback(articleId);
                    Article article = physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(mActualArticleId);
                    if (article != null) {
                        reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, isZoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut :
                                CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, physicalIssue.getIssue(), article, scale);
                    }
                } else {
                    // Taps without an article link are reported as a page event for the issue's
                    // current page, with the zoom scale as the value.
                    reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, isZoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut :
                            CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, physicalIssue.getIssue().getCurrentPage(), physicalIssue.getIssue(), scale);
                }
            }

            @Override
            public void onScaleOnPage(int pageNo, String articleId, boolean isZoomOut, float scale) {
                Log.d(TAG, "onScaleOnPage : " + pageNo + " With link : " + articleId + " isZoomOut : " + isZoomOut + " scale : " + scale);
                // Pinch events are not gated by the articles setting, and an unresolved article id
                // falls back to a page event for the current page.
                if (articleId != null && !articleId.isEmpty() && InternalURLHandler.isCciArticleTouchUrl(articleId)) {
                    String mActualArticleId = InternalURLHandler.articleIdInCallback(articleId);
                    Article article = physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(mActualArticleId);
                    if (article != null) {
                        reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, isZoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut :
                                CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, physicalIssue.getIssue(), article, scale);
                    } else {
                        reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, isZoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut :
                                CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, physicalIssue.getIssue().getCurrentPage(), physicalIssue.getIssue(), scale);
                    }
                } else {
                    reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, isZoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut :
                            CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, physicalIssue.getIssue().getCurrentPage(), physicalIssue.getIssue(), scale);
                }
            }

            @Override
            public void onReadyToMoveToNextPage() {
                Log.d("ARA ", " Got it here! onReadyToMoveToNextPage");
                // Clearing the flag tells isPageInteractionOnGoing the document is done, so the
                // pager may move to the next page.
                pageOperationMode.put(pageBundle.verticalIndex, false);
            }

            @Override
            public void onReadyToMoveToPreviousPage() {
                Log.d("ARA ", " Got it here! onReadyToMoveToPreviousPage");
                // Same as above for the previous page.
                pageOperationMode.put(pageBundle.verticalIndex, false);
            }

            // The single tap is forwarded to the activity, which is cast to IReaderView.
            @Override
            public void onSingleTapOnDocArea() {
                ((IReaderView) parentActivity.get()).tapOnNonClickableArea();
            }
        });
        // The document view fills the page layout and comes after any preview already added, so it
        // is last in the layout's child order.
        pageBundle.layout.addView(pageBundle.pdfDocContainer.getDocView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds a page event and posts it through Notifier.pageViewed. A null page yields empty
     * strings for all page fields, while issue must be non-null since its publication, zone,
     * edition, date and ids are read directly.
     */
    public void reportEvent(CCIEventContextEnum contextEnum, CCIEventActionEnum actionEnum, Page page, Issue issue, float value) {
        EventPageInformation eventPageInformation;
        if (page != null) {
            eventPageInformation = new EventPageInformation(page.getSectionName(), page.getLayoutDesk(), page.getId(), page.getPageNo(), page.getName());
        } else {
            eventPageInformation = new EventPageInformation("", "", "", "", "");
        }
        CCIPageEvent ccStatePageViewedNotificationEvent = new CCIPageEvent(contextEnum, actionEnum,
                eventPageInformation.mPage, value,
                Collections.emptyMap(), SystemInformationUtil.getEnvironmentInformation(parentActivity.get()),
                new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.getEditionCont(),
                        issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(),
                        issue.getId(), issue.getId(), issue.getIssueInternalId()), eventPageInformation);
        Notifier.pageViewed(ccStatePageViewedNotificationEvent);
    }

    /**
     * Reports an article event through AnalyticsHelper. When the article has a page, coverage
     * percentage and two flags are added as "1" or "0"; for a spread page isSpread is "1" and,
     * because isSinglePageShowing returns true for spreads, isDoublePage is "0".
     */
    private void reportEvent(CCIEventContextEnum contextEnum, CCIEventActionEnum actionEnum, Issue issue, Article article, float extraInfo) {
        Map<String, String> paramsForAnalytics = new HashMap<>();
        Page page = article.getPage();
        if (page != null) {
            String coverageString = article.pageCoverage();
            paramsForAnalytics.put("percentage", coverageString);
            paramsForAnalytics.put("isSpread", page.isSpread() ? "1" : "0");
            paramsForAnalytics.put("isDoublePage", !isSinglePageShowing(page) ? "1" : "0");
        }
        AnalyticsHelper.Companion.reportArticleEvent(contextEnum, actionEnum, article, issue,
                extraInfo, paramsForAnalytics, parentActivity.get().getBaseContext(), "");
    }

    /**
     * Returns quietly when the activity is gone; otherwise posts the build to the UI thread with
     * fit-to-width off, so callers on any thread may use it.
     */
    private void loadPdfFileInView(final PageBundle pageBundle, final File pdfFile, final boolean isSpreadPage, List<String> linksToBlink) {

        if (parentActivity == null || parentActivity.get() == null) {
            return;
        }

        parentActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadPdfFileInView(pageBundle, pdfFile, isSpreadPage, false, linksToBlink);
            }
        });
    }

    /**
     * Shows the two pages of a middle landscape column as one PDF. The merged file sits next to
     * the left file with its extension replaced by "_landscape.pdf", so ".../p3.pdf" gives
     * ".../p3_landscape.pdf". An existing merged file is loaded at once; otherwise the merge runs
     * on an AsyncTask and loads when done.
     */
    private void mergeAndLoadPdfsInView(final PageBundle pageBundle, String leftPdfName, File leftFile, String rightPdfName, File rightFile, final List<String> blinkAbleLinks) {

        String mergedFilePath = leftFile.getAbsolutePath().substring(0, leftFile.getAbsolutePath().lastIndexOf(".")) + "_landscape.pdf";
        final File mergedFile = new File(mergedFilePath);

        if (!mergedFile.exists()) {
            AsyncTask<Object, Void, File> pdfFileMergerTask = new AsyncTask<Object, Void, File>() {
                @Override
                protected File doInBackground(Object... params) {
                    try {
                        return PDFUtil.mergePdfFiles(new File((String) params[0]), new File((String) params[1]), new File((String) params[2]));
                    } catch (Exception e) {
                        // A failed merge logs the issue URL and the three file names, then
                        // rethrows wrapped in a RuntimeException.
                        Timber.d(TimberUtils.processTimberLogMessage(physicalIssue.getIssue().getCciObjectsJsonUrl() + " - " + ((String) params[0]).substring(((String) params[0]).lastIndexOf("/")) + ", " + ((String) params[1]).substring(((String) params[1]).lastIndexOf("/")) + ", " + ((String) params[2]).substring(((String) params[2]).lastIndexOf("/"))));
                        throw new RuntimeException(e);
                    }
                }

                @Override
                protected void onPostExecute(File file) {
                    // The merge may finish after the pager destroyed the page, so the result loads
                    // only into a bundle that is still active.
                    if (file != null && file.exists()) {
                        if (activePages.contains(pageBundle)) {
                            loadPdfFileInView(pageBundle, file, false, true, blinkAbleLinks);
                        }
                    }
                }
            };
            // Parameters are passed in order output path, left path, right path, matching
            // params[0] to params[2] above.
            pdfFileMergerTask.execute(mergedFilePath, leftFile.getAbsolutePath(), rightFile.getAbsolutePath());
        } else {
            // A merged file from an earlier visit is reused, with fit-to-width on as for a fresh
            // merge.
            loadPdfFileInView(pageBundle, mergedFile, false, true, blinkAbleLinks);
        }
    }

    /**
     * Animates the move only when the page being moved is the current one.
     */
    private void movePageToMatchCurrentPageMargin(PageBundle pageToMove) {
        movePageToMatchOtherPageMargin(pageToMove, currentPageBundle, pageToMove == currentPageBundle);
    }

    /**
     * Lines a page up with the visible right edge of the current spread. The edge is the spread's
     * width minus its scroll, and the translation subtracts the larger of the page width and
     * display width. With a 2160 px spread, a 1080 px display and page, and scroll 0 the page
     * moves 1080 px right; at scroll 1080 it sits at 0.
     */
    private void movePageToMatchCurrentSpreadPageRightEdge(PageBundle pageBundle, int currentScrollPosition) {

        int outerEdge = getPageWidthInActualPixels(currentPageBundle) - currentScrollPosition;

        int horizontalTranslation = outerEdge - Math.max(getPageWidthInActualPixels(pageBundle), DisplayUtil.getWidth(display));
        // A zero or negative result is turned into a scroll of the page's own content instead: at
        // spread scroll 1300 the result is -220, so the page scrolls to 220 and its translation
        // becomes 0.
        if (horizontalTranslation <= 0) {
            // The spreadWeb view wasn't wide enough to push the other page in as far as is necessary.
            pageBundle.webView.scrollTo(horizontalTranslation * -1, 0);
            horizontalTranslation = 0;
        }

        translateView(pageBundle, horizontalTranslation, pageBundle == currentPageBundle);
    }

    /**
     * The margin works out to zero, so the page is moved back to translation 0, animated when
     * transition is true.
     */
    private void movePageToMatchOtherPageMargin(PageBundle pageToMove, PageBundle otherPage, boolean transition) {

        // Both sides use the display width, so the margin is always zero
        int margin = ((DisplayUtil.getWidth(display) - DisplayUtil.getWidth(display)) / 2);
        int horizontalTranslation = -margin;

        translateView(pageToMove, horizontalTranslation, transition);
    }

    /**
     * Collects the link of every clickable ad on the given pages, in page order with duplicates
     * kept; no pages give an empty list.
     */
    private List<String> parseListOfLinks(Page... pages) {
        List<String> result = new ArrayList<>();
        for (Page page : pages) {
            for (ClickableAd clickableAd : page.getClickableAds()) {
                result.add(clickableAd.getLink());
            }
        }
        return result;
    }

    /**
     * Resets the page's translation to 0 without animation.
     */
    private void placePageInCenter(PageBundle pageToMove) {
        movePageToMatchOtherPageMargin(pageToMove, pageToMove, false);
    }

    /**
     * PDF pages get a bundle with only the layout and preview, and the container is attached later
     * by loadPdfFileInView. HTML pages get a DigitalWebView with a PageWebViewClient and a chrome
     * client that handles fullscreen video. The position becomes verticalIndex and the page's
     * issue index becomes pageIndex.
     */
    private PageBundle preparePageBundleWithViews(Page pageToWorkOn, View overlayView, View pageIconView, int pageIndex, FrameLayout pageLayout) {
        PageBundle pageBundle;
        if (pageToWorkOn.hasPdf()) {
            pageBundle = new PageBundle(pageLayout, pageIconView, null, null, null, pageIndex, pageToWorkOn.getIndex(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth());
        } else {
            PageWebViewClient pageWebViewClient = new PageWebViewClient(parentActivity, physicalIssue, pageToWorkOn.getIndex());

            DigitalWebView pageWebView = new DigitalWebView(parentActivity.get());
            pageWebView.setVisibility(View.VISIBLE);
            pageWebView.setBackgroundColor(Color.TRANSPARENT);
            pageWebView.setWebViewClient(pageWebViewClient);

            VideoEnabledWebChromeClient pageChromeClient = new VideoEnabledWebChromeClient(pageLayout,
                    (ViewGroup) parentActivity.get().findViewById(android.R.id.content), pageIconView, pageWebView) {
            };
            pageChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                @Override
                public void toggledFullscreen(boolean fullscreen) {
                    // Entering fullscreen sets the fullscreen and keep-screen-on window flags and
                    // locks orientation; leaving clears the same two flags and unlocks, so the two
                    // branches must stay paired.
                    if (fullscreen) {
                        WindowManager.LayoutParams attrs = parentActivity.get().getWindow().getAttributes();
                        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        parentActivity.get().getWindow().setAttributes(attrs);
                        OrientationUtils.lockOrientation(parentActivity.get());
                    } else {
                        WindowManager.LayoutParams attrs = parentActivity.get().getWindow().getAttributes();
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        parentActivity.get().getWindow().setAttributes(attrs);
                        OrientationUtils.unlockOrientation(parentActivity.get());
                    }
                }
            });

            pageWebView.setWebChromeClient(pageChromeClient);

            // A wide viewport makes the page's viewport meta tag, as rewritten by
            // getScaledPageContents, decide the initial scale.
            pageWebView.getSettings().setUseWideViewPort(true);
            pageWebView.getSettings().setJavaScriptEnabled(true);
            pageWebView.getSettings().setLoadsImagesAutomatically(true);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            pageWebView.getSettings().setBuiltInZoomControls(true);
            pageWebView.getSettings().setDisplayZoomControls(false);
            pageWebView.getSettings().setAllowContentAccess(true);
            pageWebView.getSettings().setAllowFileAccess(true);

            // A static setting that affects every web view in the process; remote content
            // debugging is on only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled((parentActivity.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            pageWebView.getSettings().setDomStorageEnabled(true);
            // Pages loaded from file URLs may not read other file or cross-origin content through
            // scripts.
            pageWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            pageWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

            pageWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            pageWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            pageWebView.setVerticalFadingEdgeEnabled(false);
            pageWebView.setHorizontalFadingEdgeEnabled(false);
            // Replaces the transparent background set above with the issue's preview background
            // color; the later call is the one that remains.
            pageWebView.setBackgroundColor(mCciEmbedKitIssueSettings.getIssuePreviewHtmlBackgroundColor());

            // instantiateItem passes null here and sets the real overlay afterwards when the
            // resource is missing.
            pageWebViewClient.setOverlay(overlayView);

            pageBundle = new PageBundle(pageLayout, pageIconView, null, pageWebView, pageWebViewClient, pageIndex, pageToWorkOn.getIndex(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth());
            pageBundle.webViewClient.setPreview(pageIconView);
        }
        return pageBundle;
    }

    /**
     * Fills the preview with a thumbnail while the real page loads. For digital issues the page
     * thumbnail is first cropped to the visible page's aspect and sized to the visible page, and
     * the page is either tied to the spread or centred. Then, for all non-dummy pages, a thumbnail
     * is chosen by the same single-page and column rules as loadPage, possibly joining two;
     * without a bitmap the loading spinner is shown.
     */
    private void preparePreviewView(Page pageToWorkOn, PageBundle pageBundle, FrameLayout layout, View pageIconView) {
        ImageView imageView = pageIconView.findViewById(ViewIds.page_preview_image_view);

        if (!pageToWorkOn.isDummy()) {

            // Top-aligned issues in single-page situations place the image at the top of the view
            // instead of centring it.
            if (physicalIssue.getIssue().getAlignTop() && (physicalIssue.isSinglePageViewMode() || pageToWorkOn.getPresentAsSingle() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
            }

            // Cache the issue
            Bitmap bitmap;
            Issue issue = physicalIssue.getIssue();

            int numHorizontals = physicalIssue.getPhysicalSpanCount(false);
            String thumbnailFileName;
            File thumbnailFileLocation;

            if (physicalIssue.getIssue().isDigital()) {
                thumbnailFileName = physicalIssue.getIssue().getThumbnailFiles().get(pageToWorkOn.getIndex());
                thumbnailFileLocation = physicalIssue.getIssue().getFile(thumbnailFileName);
                // Decoding may return null when the thumbnail file is missing or unreadable.
                Bitmap unscaledThumbnail = BitmapFactory.decodeFile(Uri.parse("file://" + thumbnailFileLocation.getPath()).getPath());
                double windowAspectRatio = (double) getVisiblePageWidthInActualPixels(pageBundle) / getVisiblePageHeightInActualPixels(pageBundle);
                // A null thumbnail takes the window ratio, so neither crop branch runs.
                double replicaAspectRatio = unscaledThumbnail == null ? windowAspectRatio : (double) unscaledThumbnail.getWidth() / unscaledThumbnail.getHeight();

                // A thumbnail taller than the window proportion keeps its top part: 800x1200 with
                // a window ratio of 0.75 is cropped to 800x1066. A thumbnail wider than both the
                // window and 2:1 keeps its left part, height times the window ratio wide.
                if (replicaAspectRatio < windowAspectRatio) {
                    unscaledThumbnail = Bitmap.createBitmap(unscaledThumbnail, 0, 0, unscaledThumbnail.getWidth(), (int) (unscaledThumbnail.getWidth() / windowAspectRatio));
                } else if (replicaAspectRatio > windowAspectRatio && replicaAspectRatio > 2) {
                    unscaledThumbnail = Bitmap.createBitmap(unscaledThumbnail, 0, 0, (int) (unscaledThumbnail.getHeight() * windowAspectRatio), unscaledThumbnail.getHeight());
                }
                Bitmap thumbnail = unscaledThumbnail;
                imageView.setBackgroundColor(mCciEmbedKitIssueSettings.getIssuePreviewHtmlBackgroundColor());
                imageView.setImageBitmap(thumbnail);
                imageView.invalidate();
                imageView.requestLayout();
                layout.addView(imageView);

                int visiblePageWidth = getVisiblePageWidthInActualPixels(pageBundle);
                int visiblePageHeight = getVisiblePageHeightInActualPixels(pageBundle);

                // When the design width is just under the visible width (ratio between 0.95 and
                // 1), the design width is used and the height shrinks by the same ratio. For
                // example, design 1040 against visible 1080 gives 0.963, so the view becomes 1040
                // wide and 1440 * 0.963, about 1386, high.
                double scale = (double) physicalIssue.getIssue().getDesignWidth() / visiblePageWidth;

                if (scale < 1 && scale > .95) {
                    visiblePageWidth = physicalIssue.getIssue().getDesignWidth();
                    visiblePageHeight *= scale;
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(visiblePageWidth, visiblePageHeight);
                layoutParams.gravity = Gravity.CENTER;
                imageView.setLayoutParams(layoutParams);

                // Spreads follow the current spread's edge through the scroll listener; other
                // pages are reset to translation 0.
                if (isSpread(pageBundle)) {
                    ensureSpreadKeptInPlace(pageBundle);
                } else {
                    placePageInCenter(pageBundle);
                }
            }

            //---- CCIPageSpan have two pages in it, so find the first page
            int leftPageIndex = physicalIssue.getIssue().getLeftIndexForReplicaColumn(pageToWorkOn.getIndex());
            // Single-page situations show the page's own thumbnail.
            if (physicalIssue.isSinglePageViewMode() || pageToWorkOn.getPresentAsSingle() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                thumbnailFileName = physicalIssue.getIssue().getThumbnailFiles().get(pageToWorkOn.getIndex());
                thumbnailFileLocation = physicalIssue.getIssue().getFile(thumbnailFileName);
                // The path passed on is the part after "/files/" (seven characters), and the
                // decoded size is bounded by the screen's pixel size.
                bitmap = CCIImageUtil.getBitmapInSafeMode(thumbnailFileLocation.getPath().substring(thumbnailFileLocation.getPath().lastIndexOf("/files/") + 7, thumbnailFileLocation.getPath().length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);
                if (bitmap != null) {
                    double windowAspectRatio = (double) bitmap.getWidth() / bitmap.getHeight();
                    // A thumbnail wider than tall holds two pages side by side, so only its left
                    // half is kept: 1200x800 has ratio 1.5 and is cut to 600x800.
                    if (windowAspectRatio > 1) {
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) (bitmap.getHeight() * (windowAspectRatio / 2)), bitmap.getHeight());
                    }
                }
            } else {
                /// The first and last columns show a single page thumbnail
                if (horizontalIndex == 0 || horizontalIndex == numHorizontals - 1) {
                    // Mirrors loadPage: the last column uses the last thumbnail in the list and
                    // the first column uses the page's own index.
                    int index = horizontalIndex == numHorizontals - 1 ? issue.getThumbnailFiles().size() - 1 : pageToWorkOn.getIndex();
                    thumbnailFileName = issue.getThumbnailFiles().get(index);
                    thumbnailFileLocation = issue.getFile(thumbnailFileName);
                    bitmap = CCIImageUtil.getBitmapInSafeMode(thumbnailFileLocation.getPath().substring(thumbnailFileLocation.getPath().lastIndexOf("/files/") + 7, thumbnailFileLocation.getPath().length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);
                } else {
                    // A spread or single page at the column's left index is shown alone.
                    if (issue.isSpreadAtColumn(leftPageIndex) || issue.isSinglePageAtColumn(leftPageIndex)) {
                        thumbnailFileName = issue.getThumbnailFiles().get(leftPageIndex);
                        thumbnailFileLocation = issue.getFile(thumbnailFileName);
                        bitmap = CCIImageUtil.getBitmapInSafeMode(thumbnailFileLocation.getPath().substring(thumbnailFileLocation.getPath().lastIndexOf("/files/") + 7, thumbnailFileLocation.getPath().length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);
                    } else if (issue.isInterstitialPage(pageToWorkOn.getIndex())) {
                        thumbnailFileName = issue.getThumbnailFiles().get(pageToWorkOn.getIndex());
                        thumbnailFileLocation = issue.getFile(thumbnailFileName);
                        bitmap = CCIImageUtil.getBitmapInSafeMode(thumbnailFileLocation.getPath().substring(thumbnailFileLocation.getPath().lastIndexOf("/files/") + 7, thumbnailFileLocation.getPath().length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);
                    } else {
                        thumbnailFileName = issue.getThumbnailFiles().get(leftPageIndex);
                        thumbnailFileLocation = issue.getFile(thumbnailFileName);

                        Bitmap leftPageThumbnail = CCIImageUtil.getBitmapInSafeMode(thumbnailFileLocation.getPath().substring(thumbnailFileLocation.getPath().lastIndexOf("/files/") + 7, thumbnailFileLocation.getPath().length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);

                        // The right index is clamped to the last thumbnail, as in loadPage.
                        int rightPageIndex = leftPageIndex + 1 >= issue.getThumbnailFiles().size() ? issue.getThumbnailFiles().size() - 1 : leftPageIndex + 1;
                        thumbnailFileName = issue.getThumbnailFiles().get(rightPageIndex);
                        thumbnailFileLocation = issue.getFile(thumbnailFileName);
                        Bitmap rightPageThumbnail = CCIImageUtil.getBitmapInSafeMode(thumbnailFileLocation.getPath().substring(thumbnailFileLocation.getPath().lastIndexOf("/files/") + 7, thumbnailFileLocation.getPath().length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);

                        // If either half fails to decode, no bitmap is shown and the spinner
                        // appears instead.
                        if (leftPageThumbnail == null || rightPageThumbnail == null) {
                            bitmap = null;
                        } else {
                            bitmap = combineImages(leftPageThumbnail, rightPageThumbnail);
                        }
                    }
                }
            }

            if (bitmap != null) {
                imageView.setBackgroundColor(mCciEmbedKitIssueSettings.getIssuePreviewHtmlBackgroundColor());
                imageView.setImageBitmap(bitmap);
                imageView.invalidate();
                imageView.requestLayout();
            } else {
                pageIconView.findViewById(ViewIds.page_loading_progress).setVisibility(View.VISIBLE);
            }
        } else {
            // Dummy pages always show the loading spinner in place of a thumbnail.
            pageIconView.findViewById(ViewIds.page_loading_progress).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scrolls the page so its right edge meets the screen's right edge: a 2160 px page on a 1080
     * px display scrolls to x = 1080.
     */
    private void scrollPageToRightEdge(PageBundle pageBundle) {
        int pageWidth = getPageWidthInActualPixels(pageBundle);
        int deviceWidth = DisplayUtil.getWidth(display);
        pageBundle.webView.scrollTo((pageWidth - deviceWidth), 0);
    }

    /**
     * Bundles without a web view client, as PDF pages have, are skipped.
     */
    private void setPageAsHidden(PageBundle pageBundle) {
        Log.d(getClass().getName(), "Hiding web view in horizonal spanIndex " + horizontalIndex + ", vertical spanIndex " + pageBundle.verticalIndex);
        PageWebViewClient lastWebViewClient = pageBundle.webViewClient;
        if (lastWebViewClient != null) {
            lastWebViewClient.hidden();
        }

    }

    /**
     * Notifies the page's web view client that it is visible; PDF bundles have no client and are
     * skipped.
     */
    private void setPageAsShown(PageBundle pageBundle) {
        Log.d(getClass().getName(), "Showing web view in horizonal spanIndex " + horizontalIndex + ", vertical spanIndex " + pageBundle.verticalIndex);
        PageWebViewClient lastWebViewClient = pageBundle.webViewClient;
        if (lastWebViewClient != null) {

            lastWebViewClient.shown();

        }
    }


    /**
     * Does nothing when the web view already sits at the target translation; otherwise animates
     * over the set duration or jumps at once. The bundle must have a web view.
     */
    private void translateView(PageBundle pageToMove, float horizontalTranslation, boolean transition) {

        if (pageToMove.webView.getTranslationX() == horizontalTranslation) {
            return;
        }

        if (transition) {
            pageToMove.webView.animate().translationX(horizontalTranslation).setDuration(TRANSLATION_ANIMATION_DURATION);
        } else {
            pageToMove.webView.setTranslationX(horizontalTranslation);
        }
    }

    /**
     * Computes the page scale in density-independent pixels, capped at 1. Width-bound: window
     * width over design width, so 360 dp over a 1000 design gives 0.36. Height-bound: window
     * height times the model aspect over design width; with a 300 design width the width-bound
     * value 1.2 becomes 1.
     */
    public double calculateScale() {
        double aspectRatio = physicalIssue.getIssue().getModelPageAspectRatio();
        double windowWidth = getWindowWidthInDensityIndependentPixels();
        double windowHeight = getWindowHeightInDensityIndependentPixels();

        if (aspectRatio >= windowWidth / windowHeight) {
            double scale = windowWidth / physicalIssue.getIssue().getDesignWidth();
            return scale > 1d ? 1d : scale;
        } else {
            double scale = windowHeight * aspectRatio / physicalIssue.getIssue().getDesignWidth();
            return scale > 1d ? 1d : scale;
        }
    }

    /**
     * True only when the current PDF's first child view reaches past the reader's right edge while
     * its left edge is at most 100 px, so a zoomed page still has content to the right. For
     * example, child left 0, right 2000 in a 1080 px reader gives true. Web pages and a missing
     * reader give false.
     */
    @Override
    public boolean canDoInnerScroll() {
        if (currentPageBundle != null) {
            DocumentContainer pdfDocContainer = currentPageBundle.pdfDocContainer;
            if (pdfDocContainer != null) {
                ReaderView readerView = pdfDocContainer.getDocView();
                if (readerView != null) {
                    Log.d(TAG, "isPageZoomedIn: " + readerView.getScale());
                    Log.d(TAG, "isPageZoomedIn:  getCurrX :" + readerView.getScroller().getCurrX() + " , " + readerView.getScroller().getFinalX());
                    Log.d(TAG, "isPageZoomedIn:  diff : " + (readerView.getScroller().getFinalX() - readerView.getScroller().getCurrX()));
                    Log.d(TAG, "isPageZoomedIn:  readerView : " + readerView.getWidth());
                    Log.d(TAG, "isPageZoomedIn:  childView : " + readerView.getView(0).getLeft() + " ," + readerView.getView(0).getRight());
                    Log.d(TAG, "isPageZoomedIn:  childView width , measuredWidth: " + readerView.getView(0).getWidth() + ", " + readerView.getView(0).getMeasuredWidth());
                    Log.d(TAG, "isPageZoomedIn: canScrollHorizontally " + (readerView.getView(0).canScrollHorizontally(1) || readerView.getView(0).canScrollHorizontally(-1)));
                    return readerView.getView(0).getRight() > readerView.getWidth() && (readerView.getView(0).getLeft() <= 100);
                }
            }
        }
        return false;
    }

    /**
     * Removes each active web view from the given group when one is passed and destroys it; PDF
     * containers are destroyed and their bundles lose the container and layout. The bundles stay
     * in activePages.
     */
    public void destroyCurrentWebViews(ViewGroup viewGroup) {

        for (PageBundle pageBundle : activePages) {
            if (pageBundle.webView != null) {
                if (viewGroup != null) {
                    viewGroup.removeView(pageBundle.webView);
                }
                pageBundle.webView.destroy();
            }
            if (pageBundle.pdfDocContainer != null) {
                pageBundle.pdfDocContainer.onDestroy();
                pageBundle.pdfDocContainer = null;
                pageBundle.layout = null;
            }
        }
    }

    /**
     * Detaches the page layout from the pager, destroys its web view or PDF container, and drops
     * the bundle from activePages so pending merges and link taps skip it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        PageBundle pageBundleToRemove = (PageBundle) object;

        container.removeView(pageBundleToRemove.layout);

        if (pageBundleToRemove.webView != null) {
            pageBundleToRemove.webView.destroy();
        }
        if (pageBundleToRemove.pdfDocContainer != null) {
            pageBundleToRemove.pdfDocContainer.onDestroy();
            pageBundleToRemove.pdfDocContainer = null;
        }
        activePages.remove(pageBundleToRemove);
    }

    /**
     * Builds page bookmark data from the current page layout and the issue's current page id; null
     * until a page is primary.
     */
    public BookmarkData getBookMarkData() {
        if (currentPageBundle != null) {
            return BookmarkHelper.prepareBookmarkData(currentPageBundle.layout, physicalIssue.getIssue(), physicalIssue.getIssue().getCurrentPage().getId(), BookmarkType.PAGE);
        }
        return null;
    }

    @Override
    public int getCount() {
        // The number of pages in this column is the pager's item count.
        return physicalIssue.getPhysicalSpanHeight(horizontalIndex);
    }

    @Override
    public JumpPolygon[] getCurrentJumpPolygons() {
        // Returns the polygons for the current page's vertical index; currentPageBundle must
        // already be set.
        return pageJumpPolygons.get(currentPageBundle.verticalIndex);
    }

    /**
     * Relocates a bundle after the column's content changes by finding where its issue page index
     * now sits in the column. -1 yields POSITION_NONE, so the pager destroys it; otherwise
     * verticalIndex is updated and the new index returned.
     */
    @Override
    public int getItemPosition(Object object) {

        PageBundle pageBundle = (PageBundle) object;
        int newIndex = physicalIssue.getIndexInPhysicalSpan(horizontalIndex, pageBundle.pageIndex);

        if (newIndex == -1) {
            return POSITION_NONE;
        } else {

            // A bundle whose verticalIndex equals POSITION_NONE (-2) is reported as unchanged and
            // keeps that index.
            if (pageBundle.verticalIndex == POSITION_NONE) {
                return POSITION_UNCHANGED;
            }

            pageBundle.verticalIndex = newIndex;
            return newIndex;
        }
    }

    public Bitmap getPageSnapshot() {
        // Captures the current page layout as a bitmap; currentPageBundle must be set.
        return DisplayUtil.takeViewSnapShot(currentPageBundle.layout);
    }

    /**
     * There is currently no bookmarkable view within the page view.
     *
     * @return always null
     */
    public View getViewToBookmark() {
        return null;
    }

    public void goToPage(String pageId) {
        // Page navigation is delegated to the activity when it is an IReaderView; otherwise the
        // call does nothing.
        if (parentActivity.get() instanceof IReaderView) {
            ((IReaderView) parentActivity.get()).gotoPage(pageId);

        }
    }

    public void handleExternalUrlRequest(Uri uri) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(uri);
        // Starts an ACTION_VIEW activity for the URI; with no app to handle it Android throws
        // ActivityNotFoundException.
        parentActivity.get().startActivity(i);
    }

    public void handleGoToArticleRequest(Article article) {
        // Opens the article only for digital issues or when the issue's article JSON model knows
        // its id. It records the article as current and last selected, shows the article view, and
        // reports a click with the article's index as the value.
        if (article != null &&
                (physicalIssue.getIssue().isDigital() ||
                        physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(article.getId()) != null)) {
            physicalIssue.getIssue().setCurrentArticle(article.getId());
            CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(article.getId());
            if (parentActivity.get() instanceof IReaderView) {
                ((IReaderView) parentActivity.get()).showArticleView(true, true);
            }
            reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPageArticleClick, physicalIssue.getIssue(), article, article.getIndex());
        }
    }

    @Override
    public boolean hasWebViewInCurrentPage() {
        return currentPageBundle != null && currentPageBundle.webView != null;
    }

    /**
     * Clears the shown flag and notifies the current page's web view client, if any, that it is
     * hidden.
     */
    public void hidden() {
        shown = false;

        if (currentPageBundle != null) {
            setPageAsHidden(currentPageBundle);
        }
    }

    /**
     * The bundle is built from the column's page at this position, with it as verticalIndex.
     * getItemPosition later moves verticalIndex to the page's real place in the column.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Page pageToWorkOn = physicalIssue.getPhysicalPage(horizontalIndex, position);
        FrameLayout pageLayout = new FrameLayout(parentActivity.get());

        // Checked before any view is built, because it decides whether an overlay and preview are
        // added.
        boolean pageAlreadyAccessible = mainResourceAlreadyExists(pageToWorkOn);

        // The overlay and preview are both null at this point and are filled in below only when
        // the resource is missing.
        PageBundle pageBundle = preparePageBundleWithViews(pageToWorkOn, null, null, position, pageLayout);

        if (!pageToWorkOn.hasPdf()) {
            FrameLayout.LayoutParams webViewLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // Digital HTML pages open zoomed out to the overview and are anchored to the right
            // edge of the layout.
            if (physicalIssue.getIssue().isDigital()) {
                pageBundle.webView.getSettings().

                        setLoadWithOverviewMode(true);

                webViewLayoutParams.gravity = Gravity.RIGHT;
            }
            pageBundle.webView.setLayoutParams(webViewLayoutParams);

            pageLayout.addView(pageBundle.webView);
        }

        // The main resource does not yet exist.
        if (!pageAlreadyAccessible) {
            // The overlay goes in before the preview, so the preview is drawn above it.
            View overlayView = includeOverlay(pageLayout);

            View pageIconView = parentActivity.get().getLayoutInflater().inflate(LayoutIds.page_loading_view, null);
            pageBundle.previewView = pageIconView;


            // Only HTML pages have a web view client to receive the overlay and preview.
            if (!pageToWorkOn.hasPdf()) {
                pageBundle.webViewClient.setOverlay(overlayView);
                pageBundle.webViewClient.setPreview(pageIconView);
            }

            preparePreviewView(pageToWorkOn, pageBundle, pageLayout, pageIconView);
            pageLayout.addView(pageIconView);
        }

        // The bundle joins activePages before loadPage, so a merge finishing later finds it still
        // active.
        activePages.add(pageBundle);
        container.addView(pageLayout);

        // Loading comes last, after the layout is in the pager, so PDF and interstitial views are
        // added above the web view and preview.
        loadPage(pageBundle);

        return pageBundle;
    }

    /**
     * For PDF pages the document view's own mode is reported; for web pages the flag tracked on
     * the bundle. currentPageBundle must be set.
     */
    public boolean isFitToWidth() {
        DocumentContainer docContainer = currentPageBundle.pdfDocContainer;
        if (null != docContainer) {
            return docContainer.getDocView().isFitToWidth();
        } else {
            return currentPageBundle.isFitToWidth;
        }
    }

    @Override
    public boolean isPageInteractionOnGoing() {
        // Web pages read the widget flag and PDF pages the page flag for the current vertical
        // index; with no current page the answer is false.
        if (currentPageBundle != null) {
            if (currentPageBundle.webView != null) {
                return widgetOperationMode.get(currentPageBundle.verticalIndex) == Boolean.TRUE;
            } else {
                return pageOperationMode.get(currentPageBundle.verticalIndex) == Boolean.TRUE;
            }
        }
        return false;
    }

    /**
     * True only when there is a current page and every active bundle has a web view or a PDF
     * container. A PDF bundle gets its container only once loadPdfFileInView runs, so a pending
     * merge or a missing file makes this false.
     */
    public boolean isPageReady() {

        boolean pagesReady = currentPageBundle != null && (currentPageBundle.pdfDocContainer != null || currentPageBundle.webView != null);

        for (PageBundle pageBundle : activePages) {
            if (pageBundle.webView == null && pageBundle.pdfDocContainer == null) {
                pagesReady = false;
            }
        }
        return pagesReady;
    }

    public boolean isScrollLocked() {
        // The current page must be a spread scrolled fully to its left; it needs a web view, so
        // the current page must be HTML.
        return isSpread(currentPageBundle) && currentPageBundle.webView.getScrollX() == 0;
    }

    /**
     * Spreads, pages presented alone, single-page view mode and portrait all show one page;
     * otherwise in landscape only the first and last columns do.
     */
    public boolean isSinglePageShowing(Page page) {
        if (page.isSpread() || page.getPresentAsSingle() || physicalIssue.isSinglePageViewMode() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return horizontalIndex == 0 || horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        PageBundle page = (PageBundle) object;
        // The pager matches a view to its item by the bundle's layout, the view added in
        // instantiateItem.
        return view == page.layout;
    }

    /**
     * Only bundles with a web view client forward the page view to analytics; PDF bundles are
     * skipped.
     */
    public void notifyAnalyticsServiceForPageView() {
        for (PageBundle pageBundle : activePages) {
            if (pageBundle.webViewClient != null) {
                pageBundle.webViewClient.notifyAnalyticsServiceForSelectedPageView();
            }
        }
    }

    public void pauseCurrentWebViews() {
        for (PageBundle pageBundle : activePages) {
            if (pageBundle.webView != null) {
                pageBundle.webView.onPause();
            }
        }
    }

    /**
     * The argument is a vertical index, matched through getPageBundle; nothing happens when that
     * position is not instantiated.
     */
    public void reloadPage(int pageIndex) {
        PageBundle pageBundle = getPageBundle(pageIndex);
        if (pageBundle != null) {
            loadPage(pageBundle);
        }
    }

    public void resumeCurrentWebViews() {
        for (PageBundle pageBundle : activePages) {
            if (pageBundle.webView != null) {
                pageBundle.webView.onResume();
            }
        }
    }


    /**
     * Later page lookups use the new column; bundles already built keep what they loaded.
     */
    public void setHorizontalIndex(int horizontalIndex) {
        this.horizontalIndex = horizontalIndex;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // If we're going to a different page...
        PageBundle newCurrentPage = (PageBundle) object;

        // Only a change to a page with a web view goes through show, hide and alignment; PDF pages
        // simply become current without visibility notifications.
        if (newCurrentPage != currentPageBundle && newCurrentPage.webView != null) {

            // Show and hide the correct pages if shown()
            if (shown) {
                if (currentPageBundle != null) {
                    setPageAsHidden(currentPageBundle);
                }
                setPageAsShown(newCurrentPage);
            }

            currentPageBundle = newCurrentPage;

            /*
            If this digitalIssue is digital...
             */
            if (physicalIssue.getIssue().isDigital()) {

                // If the new page is a spread...
                if (isSpread(newCurrentPage)) {


                    /*
                    Align all pages to the right edge of the spread
                     */
                    for (PageBundle page : activePages) {
                        // The new spread's current scroll sets the edge that all active pages,
                        // itself included, line up with.
                        movePageToMatchCurrentSpreadPageRightEdge(page, newCurrentPage.webView.getScrollX());
                    }

                }

                // Otherwise...
                else {

                    /*
                    Align all pages to the current page's margin.
                     */
                    for (PageBundle page : activePages) {
                        // Every page returns to translation 0, animated only for the new current
                        // page.
                        movePageToMatchCurrentPageMargin(page);

                        /*
                        If this other page was a spread, scroll it to the far
                        edge so the user reaches out that end, not the center.
                         */
                        if (isSpread(page)) {
                            // Other spreads are scrolled to their right edge so the reader enters
                            // them from that side.
                            scrollPageToRightEdge(page);
                        }
                    }
                }
            }

        }
        // simpler way to update the current page
        else {
            currentPageBundle = newCurrentPage;
        }
    }

    /**
     * Applies one mode to every active page: PDF views switch screen mode to 1 or 0, and web pages
     * run their page's fitToWidth() or fitToHeight() script and record the chosen state.
     */
    public void showAsFitToWidth(boolean fitToWidth) {

        for (PageBundle page : activePages) {
            DocumentContainer docContainer = page.pdfDocContainer;
            if (null != docContainer) {
                page.pdfDocContainer.getDocView().showWithScreenMode(fitToWidth ? 1 : 0);
            } else {
                String callback = fitToWidth ? "javascript:fitToWidth()" : "javascript:fitToHeight()";
                page.webView.evaluateJavascript(callback, null);
                page.isFitToWidth = fitToWidth;
            }
        }
    }

    public void shown() {
        shown = true;

        if (currentPageBundle != null) {
            setPageAsShown(currentPageBundle);
        }
    }

    /**
     * Flips the current page first, then every other active page. Each page flips its own state,
     * so pages that differed before keep differing afterwards.
     */
    public void toggleFitToWidth() {
        DocumentContainer currentDocContainer = currentPageBundle.pdfDocContainer;
        if (null != currentDocContainer) {
            currentDocContainer.getDocView().toggleFitToWidth();
        } else {
            String callback = currentPageBundle.isFitToWidth ? "javascript:fitToHeight()" : "javascript:fitToWidth()";
            currentPageBundle.webView.evaluateJavascript(callback, null);
            currentPageBundle.isFitToWidth = !currentPageBundle.isFitToWidth;
        }
        for (PageBundle page : activePages) {
            if (page != currentPageBundle) {
                DocumentContainer docContainer = page.pdfDocContainer;
                if (null != docContainer) {
                    page.pdfDocContainer.getDocView().toggleFitToWidth();
                } else {
                    String callback = page.isFitToWidth ? "javascript:fitToHeight()" : "javascript:fitToWidth()";
                    page.webView.evaluateJavascript(callback, null);
                    page.isFitToWidth = !page.isFitToWidth;
                }
            }
        }
    }

    /**
     * Ties together the views for one pager position. layout is the view the pager attaches;
     * pdfDocContainer is null for HTML pages and until a PDF is loaded, while webView and
     * webViewClient are null for PDF pages.
     */
    public class PageBundle {
        public FrameLayout layout;
        public View previewView;
        public DocumentContainer pdfDocContainer;
        public DigitalWebView webView;
        public PageWebViewClient webViewClient;
        /**
         * Position within the column, updated by getItemPosition; getPageBundle and the
         * operation-mode maps key on it.
         */
        public int verticalIndex;
        /**
         * The page's index in the issue, used by getItemPosition to find where the page now sits
         * in the column.
         */
        public int pageIndex;
        /**
         * Tracks fit-to-width for web pages only; for PDF pages the document view keeps its own
         * mode.
         */
        boolean isFitToWidth;

        public PageBundle(FrameLayout layout, View previewView, DocumentContainer pdfDocContainer, DigitalWebView webView, PageWebViewClient webViewClient, int verticalIndex, int pageIndex, boolean isFitToWidth) {
            this.isFitToWidth = isFitToWidth;
            this.layout = layout;
            this.previewView = previewView;
            this.pdfDocContainer = pdfDocContainer;
            this.webView = webView;
            this.webViewClient = webViewClient;
            this.verticalIndex = verticalIndex;
            this.pageIndex = pageIndex;
        }
    }
}
