/*
 * Supplies the pages stacked vertically at one horizontal span position of a physical issue to a
 * ViewPager. Each pager position becomes a PageBundle. The bundle's FrameLayout holds either a
 * MuPDF DocumentContainer view for PDF pages or a configured DigitalWebView for HTML/XHTML pages,
 * and a loading preview built from thumbnails while the page file is missing. instantiateItem
 * builds the bundle, registers it in activePages and calls loadPage, which picks the file to show
 * from the view mode, orientation and span position; destroyItem tears the bundle down again.
 * setPrimaryItem tracks currentPageBundle, which show/hide, fit-to-width, bookmark, snapshot and
 * interaction queries act on, and for digital issues it shifts web views sideways so spread pages
 * stay aligned. Per-vertical-index maps record whether the user is interacting with a page or a
 * widget.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.valtalia.bookmark.data.BookmarkData;
import timber.log.Timber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Works as the pager's adapter and also answers container queries about the page that
 * setPrimaryItem last made current: whether an inner scroll is possible, whether it holds a web
 * view, its jump polygons and whether an interaction is in progress.
 */
public class VerticalPageViewPagerAdapter extends PagerAdapter implements PageComponentContainer {

    private static final String TAG = VerticalPageViewPagerAdapter.class.getName();
    /**
     * The span this adapter's column belongs to; every page lookup passes it to physicalIssue
     * together with a vertical position, and it is compared with the span count to detect the
     * first and last spans, which show a single page in landscape.
     */
    private int horizontalIndex;
    /**
     * Keyed by vertical index; getCurrentJumpPolygons returns the entry for the current bundle, or
     * null when there is none.
     */
    protected SparseArray<JumpPolygon[]> pageJumpPolygons = new SparseArray<>();
    private PhysicalIssue physicalIssue;
    /**
     * Most methods call get() on this without a null check, so the adapter must only be used while
     * the activity is alive; only the UI-thread overload of loadPdfFileInView checks for a cleared
     * reference.
     */
    private WeakReference<Activity> parentActivity;
    /**
     * Bundles that have been instantiated and not yet destroyed. Asynchronous results (the merge
     * task, PDF link clicks) check membership here so they never load into a bundle the pager has
     * already dropped.
     */
    private List<PageBundle> activePages = new ArrayList<>();
    /**
     * The bundle last passed to setPrimaryItem; null until the pager's first call, and several
     * public methods dereference it without checking.
     */
    private PageBundle currentPageBundle = null;
    private InterstitialService interstitialService;
    /**
     * Per vertical index, whether a widget interaction is running on a web view page;
     * isPageInteractionOnGoing treats only Boolean.TRUE as active, so a missing entry counts as
     * idle.
     */
    protected SparseArray<Boolean> widgetOperationMode = new SparseArray<>();
    /**
     * Per vertical index, whether a PDF page is being moved or zoomed: set true on document motion
     * and false when the document view reports it is ready to move to the next or previous page.
     */
    protected SparseArray<Boolean> pageOperationMode = new SparseArray<>();
    private Display display;
    /**
     * Whether the column as a whole is on screen; setPrimaryItem only switches web view show/hide
     * notifications while this is true.
     */
    private boolean shown;

    private CCIEmbedKitIssueSettings mCciEmbedKitIssueSettings;
    private boolean mIsCaptureWebview = false;

    /**
     * Everything one pager position owns; the bundle itself is the key object returned to the
     * pager, and isViewFromObject matches it by its layout. PDF bundles never get a web view or
     * client, and their pdfDocContainer stays null until loadPdfFileInView runs, while web bundles
     * never get a document container.
     */
    public class PageBundle {
        public FrameLayout layout;
        public View previewView;
        public DocumentContainer pdfDocContainer;
        public DigitalWebView webView;
        public PageWebViewClient webViewClient;
        /**
         * verticalIndex is the pager position and is rewritten by getItemPosition when pages move;
         * pageIndex is the page's index in the issue and stays fixed, which is how the new
         * position is looked up.
         */
        public int verticalIndex;
        public int pageIndex;
        /**
         * Only tracked for web view pages; PDF pages ask their document view instead (see
         * isFitToWidth()).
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

    /**
     * Milliseconds used when a horizontal shift of the current page is animated.
     */
    private static final long TRANSLATION_ANIMATION_DURATION = 300L;

    /**
     * Reads the issue settings and default display once, so the activity must still be alive here;
     * the interstitial service may be null when no such library service is registered, and every
     * use checks for that.
     */
    public VerticalPageViewPagerAdapter(PhysicalIssue physicalIssue, int spannedPageIndex, WeakReference<Activity> parentActivity) {
        this.physicalIssue = physicalIssue;
        this.horizontalIndex = spannedPageIndex;
        this.parentActivity = parentActivity;
        this.mCciEmbedKitIssueSettings = CCISettingsManager.INSTANCE.getCCIEmbedKitIssueSettings(parentActivity.get(), physicalIssue.getIssue());
        this.display = parentActivity.get().getWindowManager().getDefaultDisplay();
        interstitialService = (InterstitialService) ExternalLibServiceHandler.INSTANCE.getLibServiceOfType(InterstitialService.class);
    }

    @Override
    public int getCount() {
        // Number of pages stacked in the current horizontal span.
        return physicalIssue.getPhysicalSpanHeight(horizontalIndex);
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == ((PageBundle) object).layout;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Page page = physicalIssue.getPhysicalPage(horizontalIndex, position);
        FrameLayout layout = new FrameLayout(parentActivity.get());

        // Checked before any views exist: when the file is already on disk no preview or overlay
        // is added, and previewView stays null.
        boolean pageAlreadyRendered = mainResourceAlreadyExists(page);

        // Overlay and loading view are passed as null; when the page still needs them they are
        // created and attached to the bundle below.
        PageBundle pageBundle = preparePageBundleWithViews(page, null, null, position, layout);

        if (!page.hasPdf()) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (physicalIssue.getIssue().isDigital()) {
                pageBundle.webView.getSettings().setLoadWithOverviewMode(true);
                // Digital issues load with overview mode and pin the web view to the right edge of
                // the page frame.
                layoutParams.gravity = Gravity.RIGHT;
            }

            pageBundle.webView.setLayoutParams(layoutParams);
            layout.addView(pageBundle.webView);
        }

        if (!pageAlreadyRendered) {

            // Added after the web view and before the preview, so the frame draws the half-black
            // overlay above the page and the preview above both.
            View overlayScrollView = includeOverlay(layout);
            View previewView = parentActivity.get().getLayoutInflater().inflate(LayoutIds.page_loading_view, null);
            pageBundle.previewView = previewView;

            // Only web pages hand the overlay and preview to their client; PDF pages pass the
            // preview to their DocumentContainer in loadPdfFileInView instead.
            if (!page.hasPdf()) {

                pageBundle.webViewClient.setOverlay(overlayScrollView);
                pageBundle.webViewClient.setPreview(previewView);
            }

            preparePreviewView(page, pageBundle, layout, previewView);
            layout.addView(previewView);
        }

        // Registered before loadPage so that the asynchronous merge result and link clicks, which
        // ignore bundles outside activePages, accept this one.
        activePages.add(pageBundle);
        container.addView(layout);

        // May return without loading anything when the page file is not on disk yet; reloadPage
        // can be called later with the same vertical index to retry.
        loadPage(pageBundle);

        return pageBundle;
    }


    /**
     * Answers whether the file loadPage would load already exists, choosing it by the same rules.
     * Dummy pages count as present so they get no preview. PDF pages use their own file in single
     * mode, presentAsSingle or portrait, and otherwise the landscape column's files; interstitials
     * count as present when the service supplies a view; HTML pages use the portrait file, or in
     * landscape the landscape file when the activity is an IReaderView reporting resources for it.
     * Returns false when no path could be chosen.
     */
    private boolean mainResourceAlreadyExists(Page page) {
        if (page.isDummy()) {
            return true;
        }
        String path = null;
        if (page.hasPdf()) {
            if (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                String pdfName = page.getPagePdf();
                File pdfFile = physicalIssue.getIssue().getFile(pdfName);
                return pdfFile.exists();
            } else {
                // Index of the left page of the landscape column holding this page, used directly
                // as an index into the PDF file list and the span list.
                int pageColumnIndexInSpan = physicalIssue.getIssue().getLeftIndexForReplicaColumn(page.getIndex());
                String firstPdfName = physicalIssue.getIssue().getPagePdfFiles().get(pageColumnIndexInSpan);
                File firstPdfFile = physicalIssue.getIssue().getFile(firstPdfName);
                File secondPdfFile = null;
                // The first and last spans show one page. At the last span the last entry of the
                // PDF list is used, e.g. index 9 when there are 10 files.
                if (horizontalIndex == 0 || horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1) {
                    int pageIndexInDocument = pageColumnIndexInSpan;
                    if (horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1) {
                        pageIndexInDocument = physicalIssue.getIssue().getPagePdfFiles().size() - 1;
                    }
                    String pdfName = physicalIssue.getIssue().getPagePdfFiles().get(pageIndexInDocument);
                    firstPdfFile = physicalIssue.getIssue().getFile(pdfName);
                } else {
                    PageSpan pageSpan = physicalIssue.getIssue().getSpans().get(pageColumnIndexInSpan);
                    Page pageInSpan = pageSpan.getPage(0);
                    // A dummy left page in a middle column counts as present, so no preview is
                    // shown.
                    if (pageInSpan.isDummy()) {
                        return true;
                    } else {
                        int secondPageIndexInSpan = pageColumnIndexInSpan + 1;
                        // Clamps at the end of the list: with 12 spans and the left column at 11,
                        // the second index also becomes 11.
                        if (secondPageIndexInSpan >= physicalIssue.getIssue().getSpans().size()) {
                            secondPageIndexInSpan = physicalIssue.getIssue().getSpans().size() - 1;
                        }
                        PageSpan secondPageSpan = physicalIssue.getIssue().getSpans().get(secondPageIndexInSpan);
                        Page secondPage = secondPageSpan.getPage(0);

                        // The second file is only recorded when the neighbour page is not a dummy;
                        // with it left null, only the first file decides.
                        if (!pageInSpan.isDummy() && !secondPage.isDummy()) {
                            String pdfName = physicalIssue.getIssue().getPagePdfFiles().get(secondPageIndexInSpan);
                            secondPdfFile = physicalIssue.getIssue().getFile(pdfName);
                        }
                    }
                }

                // A null second file means only the first file must exist.
                return firstPdfFile.exists() && (secondPdfFile == null || secondPdfFile.exists());
            }
        } else if (physicalIssue.getIssue().isInterstitialPage(page.getIndex())) {
            // An interstitial with a view from the service needs no file, since loadPage shows
            // that view instead.
            if (interstitialService != null && interstitialService.provideInterstitialView() != null) {
                return true;
            } else {
                if (physicalIssue.getIssue().hasResourcesForPage(page.getIndex())) {
                    path = physicalIssue.getIssue().getPortraitPageFiles().get(page.getIndex());
                }
            }
        } else {
            if (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (physicalIssue.getIssue().hasResourcesForPage(page.getIndex())) {
                    path = physicalIssue.getIssue().getPortraitPageFiles().get(page.getIndex());
                }
            } else if (parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && parentActivity.get() instanceof IReaderView) {

                if (((IReaderView) parentActivity.get()).hasResourcesForLandscapePage(page.getIndex())) {
                    path = physicalIssue.getIssue().getLandscapePageFiles().get(page.getIndex());
                }
            }
        }

        if (path != null) {
            File file = physicalIssue.getIssue().getFile(path);
            return file.exists();
        }
        return false;
    }

    /**
     * Creates a full-size black view at half opacity, adds it to the page frame and returns it so
     * the web view client can be given it.
     */
    private View includeOverlay(FrameLayout layout) {
        View overlayScrollView = new View(parentActivity.get());
        overlayScrollView.setBackgroundColor(Color.BLACK);
        overlayScrollView.setAlpha(0.5f);
        layout.addView(overlayScrollView);
        overlayScrollView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return overlayScrollView;
    }

    /**
     * Fills the loading view's image or shows its progress spinner. Dummy pages only get the
     * spinner. Digital issues first get a thumbnail cropped to the visible page shape, a matching
     * image size and the web view's horizontal placement. Every non-dummy page then loads a
     * thumbnail chosen by view mode and span position, which replaces that image when it decodes;
     * otherwise the spinner is shown.
     */
    private void preparePreviewView(Page page, PageBundle pageBundle, FrameLayout layout, View loadingView) {

        ImageView imageView = loadingView.findViewById(ViewIds.page_preview_image_view);
        if (!page.isDummy()) {
            if (physicalIssue.getIssue().getAlignTop()) {
                if (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                }
            }
            if (physicalIssue.getIssue().isDigital()) {
                String previewImagePaEh = physicalIssue.getIssue().getThumbnailFiles().get(page.getIndex());
                File thumbnailImageFile = physicalIssue.getIssue().getFile(previewImagePaEh);
                Uri previewImageUri = Uri.parse("file://" + thumbnailImageFile.getPath());
                Bitmap previewImage = BitmapFactory.decodeFile(previewImageUri.getPath());

                int pageWidthInActualPixels = getVisiblePageWidthInActualPixels(pageBundle);

                int pageHeightInActualPixels = getVisiblePageHeightInActualPixels(pageBundle);

                // Example: a visible page of 1080 x 1920 px gives viewAspect 0.5625.
                double viewAspect = ((double) pageWidthInActualPixels / pageHeightInActualPixels);
                // When the thumbnail fails to decode, the aspect falls back to viewAspect so
                // neither crop branch runs.
                double imageAspect = previewImage == null ? viewAspect : ((double) previewImage.getWidth() / previewImage.getHeight());
                if (imageAspect < viewAspect) {
                    // A thumbnail taller than the view is cut from the top: 800 x 1600 (aspect 0.5
                    // against 0.5625) keeps 800 x 1422.
                    previewImage = Bitmap.createBitmap(previewImage, 0, 0, previewImage.getWidth(), (int) (previewImage.getWidth() / viewAspect));
                } else if (imageAspect > viewAspect && imageAspect > 2.0) {
                    previewImage = Bitmap.createBitmap(previewImage, 0, 0, (int) (previewImage.getHeight() * viewAspect), previewImage.getHeight());
                }
                imageView.setBackgroundColor(mCciEmbedKitIssueSettings.getIssuePreviewHtmlBackgroundColor());
                imageView.setImageBitmap(previewImage);
                imageView.invalidate();
                imageView.requestLayout();

                double windowWidth = getVisiblePageWidthInActualPixels(pageBundle);
                double windowHeight = getVisiblePageHeightInActualPixels(pageBundle);

                int width = (int) windowWidth;
                int height = (int) windowHeight;

                // Snap to the design width when the visible width is only slightly larger
                double designWidth = physicalIssue.getIssue().getDesignWidth();
                double scale = designWidth / width;
                // Example: design width 1024 and visible width 1060 give scale 0.966, so the image
                // is sized 1024 wide and its height shrinks by the same factor.
                if (scale < 1 && scale > 0.95) {
                    width = physicalIssue.getIssue().getDesignWidth();
                    height = (int) (height * scale);
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.gravity = Gravity.CENTER;
                imageView.setLayoutParams(layoutParams);

                // Spreads get a listener that keeps them aligned with the current page as it
                // scrolls; other pages are shifted once by half of the width difference.
                if (isSpread(pageBundle)) {
                    ensureSpreadKeptInPlace(pageBundle);
                } else {
                    placePageInCenter(pageBundle);
                }

            }
            Bitmap previewBitmap;
            // Count of horizontal spans, compared with horizontalIndex to detect the first and
            // last spans.
            int spreadSize = physicalIssue.getPhysicalSpanCount(false);
            Issue issue = physicalIssue.getIssue();

            int currentPageIndex = page.getIndex();
            int startingPageIndex = physicalIssue.getIssue().getLeftIndexForReplicaColumn(page.getIndex());
            if (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                String previewImagePath = issue.getThumbnailFiles().get(currentPageIndex);
                File previewImage = issue.getFile(previewImagePath);
                String pa = previewImage.getPath();
                // getBitmapInSafeMode receives the part of the path after the last "/files/" (its
                // 7 characters are skipped), bounded by the screen size in pixels.
                previewBitmap = CCIImageUtil.getBitmapInSafeMode(pa.substring(pa.lastIndexOf("/files/") + 7, pa.length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);

                if (null != previewBitmap) {
                    double aspectRatio = (double) previewBitmap.getWidth() / previewBitmap.getHeight();
                    // A wide thumbnail in single view keeps only its left half: 2000 x 1400
                    // (aspect 1.43) becomes 1000 x 1400.
                    if (aspectRatio > 1.0) {
                        previewBitmap = Bitmap.createBitmap(previewBitmap, 0, 0, (int) (previewBitmap.getHeight() * (aspectRatio / 2.0)), previewBitmap.getHeight());
                    }
                }
            } else {
                // Mirrors loadPage: the first span uses this page's own thumbnail and the last
                // span the last thumbnail in the list.
                if (horizontalIndex == 0 || horizontalIndex == spreadSize - 1) {
                    int pageIndexInDocument = currentPageIndex;
                    if (horizontalIndex == spreadSize - 1) {
                        pageIndexInDocument = issue.getThumbnailFiles().size() - 1;
                    }
                    String previewImagePath = issue.getThumbnailFiles().get(pageIndexInDocument);
                    File previewImage = issue.getFile(previewImagePath);
                    String pa = previewImage.getPath();
                    previewBitmap = CCIImageUtil.getBitmapInSafeMode(pa.substring(pa.lastIndexOf("/files/") + 7, pa.length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);
                } else {
                    // A column holding a spread or a single page shows its left thumbnail as it
                    // is.
                    if (issue.isSpreadAtColumn(startingPageIndex) || issue.isSinglePageAtColumn(startingPageIndex)) {
                        String previewImagePath = issue.getThumbnailFiles().get(startingPageIndex);
                        File previewImage = issue.getFile(previewImagePath);
                        String pa = previewImage.getPath();
                        previewBitmap = CCIImageUtil.getBitmapInSafeMode(pa.substring(pa.lastIndexOf("/files/") + 7, pa.length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);
                    } else {
                        if (issue.isInterstitialPage(page.getIndex())) {
                            String previewImagePaEh = issue.getThumbnailFiles().get(page.getIndex());
                            File previewImage = issue.getFile(previewImagePaEh);
                            String pa = previewImage.getPath();
                            previewBitmap = CCIImageUtil.getBitmapInSafeMode(pa.substring(pa.lastIndexOf("/files/") + 7, pa.length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);
                        } else {
                            // Clamped to the last thumbnail, as for the PDF neighbour in
                            // mainResourceAlreadyExists.
                            int secondPreviewImageIndex = startingPageIndex + 1;
                            if (secondPreviewImageIndex >= issue.getThumbnailFiles().size()) {
                                secondPreviewImageIndex = issue.getThumbnailFiles().size() - 1;
                            }

                            String previewImage1Path = issue.getThumbnailFiles().get(startingPageIndex);
                            File previewImage1File = issue.getFile(previewImage1Path);
                            String pa = previewImage1File.getPath();
                            Bitmap previewImage1 = CCIImageUtil.getBitmapInSafeMode(pa.substring(pa.lastIndexOf("/files/") + 7, pa.length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);

                            String previewImage2Path = issue.getThumbnailFiles().get(secondPreviewImageIndex);
                            File previewImage2File = issue.getFile(previewImage2Path);
                            pa = previewImage2File.getPath();
                            Bitmap previewImage2 = CCIImageUtil.getBitmapInSafeMode(pa.substring(pa.lastIndexOf("/files/") + 7, pa.length()), parentActivity.get().getResources().getDisplayMetrics().widthPixels, parentActivity.get().getResources().getDisplayMetrics().heightPixels);

                            // Both halves are needed for a joined preview; with either missing the
                            // spinner is shown.
                            if (previewImage1 == null || previewImage2 == null) {
                                previewBitmap = null;
                            } else {
                                previewBitmap = combineImages(previewImage1, previewImage2);
                            }
                        }
                    }
                }
            }

            // A decoded thumbnail replaces any image set in the digital block above.
            if (null != previewBitmap) {
                imageView.setBackgroundColor(mCciEmbedKitIssueSettings.getIssuePreviewHtmlBackgroundColor());
                imageView.setImageBitmap(previewBitmap);
                imageView.invalidate();
                imageView.requestLayout();
            } else {
                View progressBar = loadingView.findViewById(ViewIds.page_loading_progress);
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            View progressBar = loadingView.findViewById(ViewIds.page_loading_progress);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws two thumbnails side by side with the configured gutter between them, at the first
     * image's height; the second starts at the first image's width plus the gutter. Example: two
     * 600 px wide images and a 20 px gutter give a 1220 px wide bitmap with the second drawn at x
     * = 620.
     */
    private Bitmap combineImages(Bitmap firstImage, Bitmap secondImage) {
        Bitmap combined;
        int gutterWidth = mCciEmbedKitIssueSettings.getIssuePreviewLandscapeGutterWidth();
        int width;
        if (firstImage.getWidth() > secondImage.getWidth()) {
            width = firstImage.getWidth() + secondImage.getWidth();
        } else {
            width = secondImage.getWidth() + secondImage.getWidth();
        }
        int height = firstImage.getHeight();
        width += gutterWidth;
        combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(firstImage, 0, 0, null);
        canvas.drawBitmap(secondImage, firstImage.getWidth() + gutterWidth, 0, null);
        return combined;
    }

    /**
     * PDF pages get a bare bundle with no web view or client; their document view is attached
     * later by loadPdfFileInView. All other pages get a DigitalWebView configured for JavaScript,
     * file access, zoom without on-screen controls, DOM storage and the issue's preview
     * background, wired to a PageWebViewClient and a chrome client that can show video full
     * screen.
     */
    private PageBundle preparePageBundleWithViews(Page page, View overlayScrollView, View loadingView, int position, FrameLayout layout) {
        if (page.hasPdf()) {
            PageBundle pageBundle = new PageBundle(layout, loadingView, null, null, null, position, page.getIndex(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth());
            return pageBundle;
        }
        PageWebViewClient webViewClient = new PageWebViewClient(parentActivity, physicalIssue, page.getIndex());
        DigitalWebView digitalMagazineWebView;
        digitalMagazineWebView = new DigitalWebView(parentActivity.get());
        digitalMagazineWebView.setVisibility(View.VISIBLE);
        digitalMagazineWebView.setBackgroundColor(Color.TRANSPARENT);
        digitalMagazineWebView.setWebViewClient(webViewClient);
        // The chrome client receives the page frame, the activity's content root, the loading view
        // and the web view; the anonymous subclass overrides nothing.
        VideoEnabledWebChromeClient videoEnabledWebChromeClient = new VideoEnabledWebChromeClient(layout, (ViewGroup) parentActivity.get().findViewById(android.R.id.content), loadingView, digitalMagazineWebView) {
        };
        videoEnabledWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Entering full screen sets the fullscreen and keep-screen-on window flags and
                // locks orientation; leaving clears both flags and unlocks. The attributes are
                // read, changed and written back because setAttributes applies the whole attribute
                // set.
                if (fullscreen) {
                    // hide system ui
                    WindowManager.LayoutParams attrs = parentActivity.get().getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    parentActivity.get().getWindow().setAttributes(attrs);
                    OrientationUtils.lockOrientation(parentActivity.get());
                } else {
                    // unhide system ui
                    WindowManager.LayoutParams attrs = parentActivity.get().getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    parentActivity.get().getWindow().setAttributes(attrs);
                    OrientationUtils.unlockOrientation(parentActivity.get());
                }
            }
        });
        digitalMagazineWebView.setWebChromeClient(videoEnabledWebChromeClient);
        digitalMagazineWebView.getSettings().setUseWideViewPort(true);
        digitalMagazineWebView.getSettings().setJavaScriptEnabled(true);
        digitalMagazineWebView.getSettings().setLoadsImagesAutomatically(true);
        digitalMagazineWebView.getSettings().setBuiltInZoomControls(true);
        digitalMagazineWebView.getSettings().setDisplayZoomControls(false);
        digitalMagazineWebView.getSettings().setAllowContentAccess(true);
        digitalMagazineWebView.getSettings().setAllowFileAccess(true);
        // Remote debugging of web contents is only turned on when the app is built debuggable.
        digitalMagazineWebView.setWebContentsDebuggingEnabled((parentActivity.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        digitalMagazineWebView.getSettings().setDomStorageEnabled(true);
        digitalMagazineWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        // Page scripts reach the adapter through a WebAppInterface exposed as "app", which is
        // bound to this adapter, the page position, the web view and its client.
        digitalMagazineWebView.addJavascriptInterface(new WebAppInterface(this, position, digitalMagazineWebView, webViewClient), "app");
        digitalMagazineWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        digitalMagazineWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        digitalMagazineWebView.setVerticalFadingEdgeEnabled(false);
        digitalMagazineWebView.setHorizontalFadingEdgeEnabled(false);
        digitalMagazineWebView.setBackgroundColor(mCciEmbedKitIssueSettings.getIssuePreviewHtmlBackgroundColor());
        // The overlay is null here; instantiateItem sets the real overlay and preview afterwards
        // when the page still needs them.
        webViewClient.setOverlay(overlayScrollView);
        PageBundle pageBundle = new PageBundle(layout, loadingView, null, digitalMagazineWebView, webViewClient, position, page.getIndex(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth());
        pageBundle.webViewClient.setPreview(loadingView);
        return pageBundle;
    }

    /**
     * Uses the page at the bundle's current vertical index, so it follows position changes made by
     * getItemPosition.
     */
    private boolean isSpread(PageBundle spreadPage) {
        return getPageFromIssue(spreadPage).isSpread();
    }

    /**
     * Using the page itself as the reference shifts it left by half the difference between display
     * and page width without animation: display 1080 and page 1500 give -210; a 900 px page gives
     * -90.
     */
    private void placePageInCenter(PageBundle spreadPage) {
        movePageToMatchOtherPageMargin(spreadPage, spreadPage, false);
    }

    /**
     * Aligns a page's margin with the current page's and animates only when the page moved is the
     * current one.
     */
    private void movePageToMatchCurrentPageMargin(PageBundle spreadPage) {
        movePageToMatchOtherPageMargin(spreadPage, currentPageBundle, spreadPage == currentPageBundle);
    }

    private void movePageToMatchOtherPageMargin(PageBundle toMove, PageBundle otherPage, boolean animate) {
        // The subtraction and halving are done in integers before the float cast, so an odd
        // difference loses half a pixel: 1081 - 900 = 181 gives -90.
        translateView(toMove, -(float) ((DisplayUtil.getWidth(display) - getPageWidthInActualPixels(otherPage)) / 2), animate);
    }

    /**
     * Lines a page up with the right edge of the current spread, given the current spread's
     * horizontal scroll. Example: current spread 2160 px wide scrolled to 500, other page 1080 px
     * on a 1080 px display: diff = 2160 - 500 - 1080 = 580, so the page shifts 580 px right. At
     * scroll 1200 diff is -120, so the page scrolls 120 px and is not shifted.
     */
    private void movePageToMatchCurrentSpreadPageRightEdge(PageBundle spreadPage, int currentPageOffset) {

        // Get the width by which the page needs to move to meet the current spread right edge
        int diff = getPageWidthInActualPixels(currentPageBundle) - currentPageOffset - Math.max(getPageWidthInActualPixels(spreadPage), DisplayUtil.getWidth(display));

        // if the width to be translated is negative, the page will have to scroll to meet the edge
        if (diff <= 0) {
            spreadPage.webView.scrollTo(diff * -1, 0);
            diff = 0;
        }

        // Animated only when the page moved is the current one; other pages jump into place.
        translateView(spreadPage, diff, spreadPage == currentPageBundle);
    }

    /**
     * Clears any earlier shift so the page starts at the screen's left edge again.
     */
    private void moveNonSpreadPageToStart(PageBundle spreadPage) {
        spreadPage.webView.setTranslationX(0);
    }

    /**
     * The screen density in dpi, which is passed to DocumentContainer for rendering.
     */
    private int getDisplayDpi(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.densityDpi;
    }

    /**
     * Posts the real load to the UI thread and does nothing once the activity is gone; the file is
     * treated as not joined from two pages.
     */
    private void loadPdfFileInView(final PageBundle pageBundle, File file, final boolean landscapePage, final List<String> linksToBlink) {
        if (parentActivity != null && parentActivity.get() != null) {
            parentActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadPdfFileInView(pageBundle, file, landscapePage, false, linksToBlink);
                }
            });
        }
    }

    /**
     * Creates the PDF view for a bundle, stores it on the bundle and adds it to the page frame
     * full size, above any preview. The listener turns document events into state and actions:
     * motion marks the page as in use, readiness to change page clears that, double taps and
     * pinches are reported to analytics, link taps open articles or external URLs, and taps on
     * empty areas are forwarded to the activity.
     */
    private void loadPdfFileInView(final PageBundle pageBundle, File file, final boolean landscapePage, final boolean isJoinedImages, final List<String> linksToBlink) {

        Log.d(TAG, "loadPdfFileInView: " + landscapePage);
        DocumentContainer documentContainer = new DocumentContainer(parentActivity.get(),
                physicalIssue.getIssue() != null ? physicalIssue.getIssue().getCciObjectsJsonUrl() : "",
                file.getName(), getDisplayDpi(parentActivity.get()), file.getAbsolutePath(),
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth() ? 1 : 0, landscapePage,
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled(),
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isDoubleTapToOpenArticle(), isJoinedImages,
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getMaxZoomScaleOnPage(), linksToBlink);
        MuPDFCore core = documentContainer.getCore();
        // One page in single page mode or portrait, two in landscape.
        int displayPages = physicalIssue.isSinglePageViewMode() ? 1 : parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
        core.setDisplayPages(displayPages);

        // Stored before the listener is set, because the link handler only acts while the bundle
        // still holds a container.
        pageBundle.pdfDocContainer = documentContainer;

        documentContainer.setPreviewView(pageBundle.previewView);
        documentContainer.setDocumentEventListener(new DocumentContainer.DocumentEventListener() {
            @Override
            public void onDocMotion() {
                Log.d("ARA ", " Got it here!");
                // While this is true, isPageInteractionOnGoing reports an interaction for this PDF
                // page.
                pageOperationMode.put(pageBundle.verticalIndex, true);
            }

            @Override
            public void onDoubleTapOnPage(int position, String callback, boolean isZoomOut, float scale) {
                Log.d(TAG, "onDoubleTapOnPage : " + position + " With link : " + callback + " isZoomOut : " + isZoomOut + " scale : " + scale);
                // Double taps are only reported when articles are enabled.
                if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled()) {
                    return;
                }
                // Taps that do not hit an article link are reported against the issue's current
                // page; an article id missing from the article model is not reported at all.
                if (callback == null || callback.isEmpty() || !InternalURLHandler.isCciArticleTouchUrl(callback)) {
                    reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, isZoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn,
                            physicalIssue.getIssue().getCurrentPage(), physicalIssue.getIssue(), scale);
                    return;
                }

                String articleId = InternalURLHandler.articleIdInCallback(callback);
                Article cciArticleModelById = physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(articleId);
                if (cciArticleModelById == null) {
                    return;
                }
                reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, isZoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, physicalIssue.getIssue(),
                        cciArticleModelById, scale);
            }

            @Override
            public void onLinkClicked(HitLinkInfo hitLinkInfo) {
                Log.d(TAG, "Got link clicked reported from pdf : " + hitLinkInfo);
                if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled()) {
                    return;
                }
                // The file scheme is stripped so the link can be tested as an internal article URL
                // or an external one; taps on a bundle no longer active or already torn down are
                // ignored.
                String handledURL = hitLinkInfo.link.getURI().replace("file://", "");
                if (handledURL != null && activePages.contains(pageBundle) && pageBundle.pdfDocContainer != null) {
                    if (InternalURLHandler.isCciArticleTouchUrl(handledURL)) {
                        String osfId = InternalURLHandler.articleIdInCallback(handledURL);
                        if (osfId != null) {
                            Article article = physicalIssue.getIssue().getArticle(osfId);
                            if (article == null) {
                                // Case for Jump Articles
                                String originalArticleOsfId = physicalIssue.getIssue().getJumpOriginArticleId(osfId);
                                if (originalArticleOsfId != null) {
                                    // We try to get the original article id using the jump article id
                                    article = physicalIssue.getIssue().getArticle(originalArticleOsfId);
                                }
                                if (article == null) {
                                    Log.w(TAG, "onLinkClicked: article with id " + osfId + " Not found");
                                    return;
                                }
                            }
                            // Articles containing a table zoom the PDF view onto the article's
                            // normalized box instead of opening the article view.
                            if (article.hasTableInArticle()) {
                                pageBundle.pdfDocContainer.getDocView().zoomToLinkRect(article.getNormalizedBoundingRect(), hitLinkInfo);
                            } else {
                                handleGoToArticleRequest(article);
                            }

                        }
                    } else if (InternalURLHandler.isExternalUrl(Uri.parse(handledURL))) {
                        handleExternalUrlRequest(Uri.parse(handledURL));
                    }
                }
            }

            @Override
            public void onReadyToMoveToNextPage() {
                Log.d("ARA ", " Got it here! onReadyToMoveToNextPage");
                pageOperationMode.put(pageBundle.verticalIndex, false);
            }

            @Override
            public void onReadyToMoveToPreviousPage() {
                Log.d("ARA ", " Got it here! onReadyToMoveToPreviousPage");
                pageOperationMode.put(pageBundle.verticalIndex, false);
            }

            @Override
            public void onScaleOnPage(int position, String callback, boolean isZoomOut, float scale) {
                Log.d(TAG, "onScaleOnPage : " + position + " With link : " + callback + " isZoomOut : " + isZoomOut + " scale : " + scale);
                // Unlike double taps, pinches are reported whether or not articles are enabled,
                // and an unknown article still produces a page-level report.
                if (callback == null || callback.isEmpty() || !InternalURLHandler.isCciArticleTouchUrl(callback)) {
                    reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, isZoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn,
                            physicalIssue.getIssue().getCurrentPage(), physicalIssue.getIssue(), scale);
                    return;
                }
                String articleId = InternalURLHandler.articleIdInCallback(callback);
                Article cciArticleModelById = physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(articleId);
                if (cciArticleModelById == null) {
                    reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, isZoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn,
                            physicalIssue.getIssue().getCurrentPage(), physicalIssue.getIssue(), scale);
                    return;
                }
                reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, isZoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn,
                        physicalIssue.getIssue(), cciArticleModelById, scale);

            }

            @Override
            public void onSingleTapOnDocArea() {
                ((IReaderView) parentActivity.get()).tapOnNonClickableArea();
            }
        });

        pageBundle.layout.addView(pageBundle.pdfDocContainer.getDocView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sends a page-view event with the page's section, desk, id, number and name, using empty
     * strings when page is null; issue must be non-null, and its id fills two slots of the issue
     * information.
     */
    public void reportEvent(CCIEventContextEnum eventContext, CCIEventActionEnum eventAction, Page page, Issue issue, float scale) {

        EventPageInformation pageInformation;
        if (page != null) {
            pageInformation = new EventPageInformation(page.getSectionName(), page.getLayoutDesk(), page.getId(), page.getPageNo(), page.getName());
        } else {
            pageInformation = new EventPageInformation("", "", "", "", "");
        }
        Notifier.pageViewed(new CCIPageEvent(
                eventContext,
                eventAction,
                pageInformation.mPage,
                scale, Collections.emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(parentActivity.get()),
                new EventIssueInformation(
                        issue.getPublicationName(),
                        issue.getIssueName(),
                        issue.getZoneCont(),
                        issue.getEditionCont(),
                        issue.getDate(),
                        issue.getDataState().getCCIObjectsJsonUrl(),
                        issue.getId(),
                        issue.getId(),
                        issue.getIssueInternalId()
                ),
                pageInformation
        ));
    }

    /**
     * Reports an article event with extras for page coverage, whether the page is a spread and
     * whether two pages are showing, the last being the inverse of isSinglePageShowing; the extras
     * stay empty when the article has no page. The float argument is passed through as-is, and
     * handleGoToArticleRequest puts the article's index there.
     */
    private void reportEvent(CCIEventContextEnum eventContext, CCIEventActionEnum eventAction, Issue issue, Article tempArticle, float articleCoverage) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        Page page = tempArticle.getPage();
        if (page != null) {
            stringHashMap.put("percentage", tempArticle.pageCoverage());
            stringHashMap.put("isSpread", page.isSpread() ? "1" : "0");
            stringHashMap.put("isDoublePage", !isSinglePageShowing(page) ? "1" : "0");
        }
        AnalyticsHelper.Companion.reportArticleEvent(eventContext, eventAction, tempArticle, issue, articleCoverage, stringHashMap, parentActivity.get().getBaseContext(), "");
    }

    /**
     * Joins the left and right page PDFs into one file beside the first, named after it with
     * "_landscape.pdf" in place of its extension, e.g. p3.pdf becomes p3_landscape.pdf. An
     * existing joined file is loaded straight away; otherwise the merge runs on a background task
     * and loads on completion.
     */
    private void mergeAndLoadPdfsInView(final PageBundle pageBundle, final String firstPdfName, final File firstFile, final String secondPdfName, final File secondFile, final List<String> linksToBlink) {
        String savePath = (firstFile.getAbsolutePath().substring(0, firstFile.getAbsolutePath().lastIndexOf("."))) + "_landscape.pdf";
        final File saveFile = new File(savePath);
        if (!saveFile.exists()) {
            new AsyncTask<Object, Void, File>() {

                @Override
                public File doInBackground(Object... objectArray) {
                    try {
                        // The execute arguments arrive in order: output path, first file, second
                        // file.
                        return PDFUtil.mergePdfFiles(new File((String) objectArray[0]), new File((String) objectArray[1]), new File((String) objectArray[2]));

                    } catch (Exception e) {
                        // Logs only the file names (from the last "/" on) with the issue's objects
                        // URL, then rethrows so the failure is not swallowed.
                        Timber.d(TimberUtils.processTimberLogMessage(physicalIssue.getIssue().getCciObjectsJsonUrl() + " - " + ((String) objectArray[0]).substring(((String) objectArray[0]).lastIndexOf("/")) + ", " + ((String) objectArray[1]).substring(((String) objectArray[1]).lastIndexOf("/")) + ", " + ((String) objectArray[2]).substring(((String) objectArray[2]).lastIndexOf("/"))));
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onPostExecute(File newFile) {
                    // Only loads when the merged file exists and the pager has not destroyed the
                    // bundle while the merge ran.
                    if (newFile != null && newFile.exists() && activePages.contains(pageBundle)) {
                        loadPdfFileInView(pageBundle, newFile, false, true, linksToBlink);
                    }
                }
            }.execute(savePath, firstFile.getAbsolutePath(), secondFile.getAbsolutePath());
        } else {
            loadPdfFileInView(pageBundle, saveFile, false, true, linksToBlink);
        }
    }

    /**
     * Keeps a spread's web view aligned with the current page. When its content refreshes and it
     * is not current, it matches the current spread's right edge at that spread's scroll, or
     * scrolls to its own right edge when the current page is not a spread. When the current page
     * itself scrolls sideways, every active page follows its right edge while it can still scroll
     * right, and once it cannot, non-spread pages drop their shift.
     */
    private void ensureSpreadKeptInPlace(final PageBundle pageBundle) {
        pageBundle.webView.setListener(new DigitalWebView.Listener() {

            @Override
            public void pageRefreshed() {
                if (pageBundle == currentPageBundle) {
                    return;
                }
                if (isSpread(currentPageBundle)) {
                    movePageToMatchCurrentSpreadPageRightEdge(pageBundle, currentPageBundle.webView.getScrollX());
                } else {
                    scrollPageToRightEdge(pageBundle);
                }
            }

            @Override
            public void pageScrolled(int horizontalPosition, int verticalPosition, int oldHorizontalPosition, int oldVerticalPosition) {
                if (pageBundle == currentPageBundle && horizontalPosition != oldHorizontalPosition) {
                    for (PageBundle activePageBundle: activePages) {
                        if (currentPageBundle.webView.canScrollHorizontally(1)) {
                            movePageToMatchCurrentSpreadPageRightEdge(activePageBundle, horizontalPosition);
                        } else if (!isSpread(activePageBundle)) {
                            moveNonSpreadPageToStart(activePageBundle);
                        }
                    }
                }
            }

        });
    }

    /**
     * Scrolls a page so its right edge meets the screen's: a 2160 px page on a 1080 px display
     * scrolls to 1080.
     */
    private void scrollPageToRightEdge(PageBundle pageBundle) {
        int scrollValue = getPageWidthInActualPixels(pageBundle) - DisplayUtil.getWidth(display);
        pageBundle.webView.scrollTo(scrollValue, 0);
    }

    private Page getPageFromIssue(PageBundle pageBundle) {
        return physicalIssue.getPhysicalPage(horizontalIndex, pageBundle.verticalIndex);
    }

    /**
     * Skips the change when the page is already at x; otherwise shifts it immediately or animates
     * over TRANSLATION_ANIMATION_DURATION.
     */
    private void translateView(final PageBundle pageBundle, float x, boolean animate) {
        if (pageBundle.webView.getTranslationX() == x) {
            return;
        }
        if (animate) {
            pageBundle.webView.animate().translationX(x).setDuration(TRANSLATION_ANIMATION_DURATION);
        } else {
            pageBundle.webView.setTranslationX(x);
        }
    }

    /**
     * Chooses the limiting screen side by comparing the model page's aspect with the display's.
     * When the model page is as wide or wider, widths scale with the display width: on 1080 x 1920
     * (0.5625) with model aspect 0.75, a page twice the model width is 2160 px. Otherwise the
     * height sets the scale and the width follows from the page's aspect ratio.
     */
    private int getPageWidthInActualPixels(PageBundle pageBundle) {
        Page page = getPageFromIssue(pageBundle);

        if (physicalIssue.getIssue().getModelPageAspectRatio() >= (double) DisplayUtil.getWidth(display) / DisplayUtil.getHeight(display)) {
            return (int) (DisplayUtil.getWidth(display) * ((double) page.getWidth() / physicalIssue.getIssue().getModelPageWidth()));
        } else {
            return (int) (DisplayUtil.getHeight(display) * ((double) page.getHeight() / physicalIssue.getIssue().getModelPageHeight()) * page.getAspectRatio());
        }
    }

    /**
     * Same choice as the width: a width-limited page is its scaled width divided by its aspect,
     * e.g. 1080 / 0.75 = 1440 px; a height-limited page scales its height by the display height.
     */
    private int getPageHeightInActualPixels(PageBundle pageBundle) {
        Page page = getPageFromIssue(pageBundle);

        if (physicalIssue.getIssue().getModelPageAspectRatio() >= (double) DisplayUtil.getWidth(display) / DisplayUtil.getHeight(display)) {
            return (int) ((DisplayUtil.getWidth(display) * (((double) page.getWidth() / physicalIssue.getIssue().getModelPageWidth()))) / page.getAspectRatio());
        } else {
            return (int) (DisplayUtil.getHeight(display) * ((double) page.getHeight() / physicalIssue.getIssue().getModelPageHeight()));
        }
    }

    /**
     * Clamped to the display, so a 2160 px spread counts as 1080 px visible on a 1080 px screen;
     * the height works the same way below.
     */
    private int getVisiblePageWidthInActualPixels(PageBundle renderedPage) {
        return (int) Math.min(getPageWidthInActualPixels(renderedPage), DisplayUtil.getWidth(display));
    }

    private int getVisiblePageHeightInActualPixels(PageBundle renderedPage) {
        return (int) Math.min(getPageHeightInActualPixels(renderedPage), DisplayUtil.getHeight(display));
    }

    /**
     * Example: 1920 px at density 3.0 gives 640 dp.
     */
    private int getWindowHeightInDensityIndependentPixels() {
        float density = parentActivity.get().getResources().getDisplayMetrics().density;
        int canvasHeightInPixels = DisplayUtil.getHeight(display);

        // Canvas height in actual pixels / density constant = canvas height in DP
        return (int) (canvasHeightInPixels / density);
    }

    private int getWindowWidthInDensityIndependentPixels() {
        float density = parentActivity.get().getResources().getDisplayMetrics().density;
        int canvasWidthInPixels = DisplayUtil.getWidth(display);

        // Canvas width in actual pixels / density constant = canvas width in DP
        return (int) (canvasWidthInPixels / density);
    }

    /**
     * Viewport scale for HTML pages, capped at 1: with a 360 x 640 dp window, model aspect 0.75
     * and design width 768, the page is width-limited and the scale is 360 / 768 = 0.46875; with
     * model aspect 0.5 it is height-limited, 640 x 0.5 / 768 = 0.417.
     */
    public double calculateScale() {
        double imageAspectRatio = physicalIssue.getIssue().getModelPageAspectRatio();
        double webViewContainerAspectRatio = (double) getWindowWidthInDensityIndependentPixels() / getWindowHeightInDensityIndependentPixels();

        if (imageAspectRatio >= webViewContainerAspectRatio) {
            double scale = (double) getWindowWidthInDensityIndependentPixels() / physicalIssue.getIssue().getDesignWidth();
            return (scale > 1) ? 1 : scale;
        } else {
            double scale = ((double) getWindowHeightInDensityIndependentPixels() * imageAspectRatio)
                    / physicalIssue.getIssue().getDesignWidth();
            return (scale > 1) ? 1 : scale;
        }
    }

    /**
     * Only web pages have a client to notify; PDF bundles are skipped.
     */
    public void notifyAnalyticsServiceForPageView() {
        for (PageBundle pageBundle: activePages) {
            if (pageBundle.webViewClient != null) {
                pageBundle.webViewClient.notifyAnalyticsServiceForSelectedPageView();
            }
        }
    }

    /**
     * Expects the current bundle to hold a loaded PDF container.
     */
    public String getShownPagePdfUrl() {
        return currentPageBundle.pdfDocContainer.getDocumentPath();
    }

    /**
     * Builds page bookmark data from the current page frame and the issue's current page; null
     * before the pager has picked a current page.
     */
    public BookmarkData getBookMarkData() {
        if (null != currentPageBundle) {
            return BookmarkHelper.prepareBookmarkData(currentPageBundle.layout, physicalIssue.getIssue(), physicalIssue.getIssue().getCurrentPage().getId(), BookmarkType.PAGE);
        }
        return null;
    }

    public View getViewToBookmark() {
        return null;
    }

    /**
     * Records the column's visibility and notifies only the current bundle's client;
     * setPrimaryItem reads the flag when the current page changes.
     */
    public void hidden() {
        shown = false;
        if (currentPageBundle != null) {
            setPageAsHidden(currentPageBundle);
        }
    }

    public void shown() {
        shown = true;
        if (currentPageBundle != null) {
            setPageAsShown(currentPageBundle);
        }
    }

    /**
     * PDF bundles have no client, so only the log line runs for them.
     */
    private void setPageAsHidden(PageBundle pageBundle) {
        Log.d(getClass().getName(), "Hiding web view in horizonal spanIndex " + horizontalIndex + ", vertical spanIndex " + pageBundle.verticalIndex);
        PageWebViewClient webViewClient = pageBundle.webViewClient;
        if (webViewClient != null) {
            webViewClient.hidden();
        }
    }

    private void setPageAsShown(PageBundle pageBundle) {
        Log.d(getClass().getName(), "Showing web view in horizonal spanIndex " + horizontalIndex + ", vertical spanIndex " + pageBundle.verticalIndex);
        PageWebViewClient webViewClient = pageBundle.webViewClient;
        if (webViewClient != null) {
            webViewClient.shown();
        }
    }

    /**
     * Linear search by pager position; null when that position is not instantiated.
     */
    @Nullable
    private PageBundle getPageBundle(int verticalIndex) {
        for (PageBundle pageBundle: activePages) {
            if (pageBundle.verticalIndex == verticalIndex) {
                return pageBundle;
            }
        }
        return null;
    }

    /**
     * Loads the file chosen for the page. For PDFs: single mode, presentAsSingle or portrait load
     * the page's own file; landscape first and last spans load one file; a column holding a spread
     * or single page loads its left file as a landscape page; a dummy left column shows the
     * interstitial view if one exists; any other column merges the left and right files. HTML
     * pages load a portrait or landscape file with a rescaled viewport. A file not yet on disk
     * makes it return silently.
     */
    private void loadPage(final PageBundle spreadPage) {

        Page page = getPageFromIssue(spreadPage);
        if (page.hasPdf()) {
            String firstPdfName = page.getPagePdf();
            final File firstFile = physicalIssue.getIssue().getFile(firstPdfName);

            if (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (firstFile.exists()) {
                    // The landscapePage flag carries whether the page is a spread.
                    loadPdfFileInView(spreadPage, firstFile, page.isSpread(), parseListOfLinks(page));
                }
                return;
            } else {
                int pageColumnIndexInSpan = physicalIssue.getIssue().getLeftIndexForReplicaColumn(page.getIndex());
                firstPdfName = physicalIssue.getIssue().getPagePdfFiles().get(pageColumnIndexInSpan);
                String secondPdfName = null;
                final File secondPdfFile;
                int pageIndex = pageColumnIndexInSpan;
                final File firstPdfFile = physicalIssue.getIssue().getFile(firstPdfName);
                // At the first span pageIndex stays the column index; at the last span it becomes
                // the last PDF in the list.
                if (horizontalIndex == 0 || horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1) {
                    if (horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1) {
                        pageIndex = physicalIssue.getIssue().getPagePdfFiles().size() - 1;
                    }
                    secondPdfName = physicalIssue.getIssue().getPagePdfFiles().get(pageIndex);
                    secondPdfFile = physicalIssue.getIssue().getFile(secondPdfName);
                    if (secondPdfFile.exists()) {
                        loadPdfFileInView(spreadPage, secondPdfFile, page.isSpread(), parseListOfLinks(page));
                    }
                    return;
                } else if (physicalIssue.getIssue().isSpreadAtColumn(pageColumnIndexInSpan) || physicalIssue.getIssue().isSinglePageAtColumn(pageColumnIndexInSpan)) {

                    if (firstPdfFile.exists()) {
                        // A spread or single page column is always loaded as a landscape page.
                        loadPdfFileInView(spreadPage, firstPdfFile, true, parseListOfLinks(page));
                    }
                    return;
                } else if (((PageSpan) physicalIssue.getIssue().getSpans().get(pageColumnIndexInSpan)).getPage(0).isDummy()) {
                    if ((interstitialService != null) && (interstitialService.provideInterstitialView() != null)) {
                        loadInterstitialView(spreadPage);
                        return;
                    }
                } else {
                    int index = pageColumnIndexInSpan + 1;
                    if (index >= physicalIssue.getIssue().getSpans().size())
                        index = physicalIssue.getIssue().getSpans().size() - 1;
                    // When either column page is a dummy the merge is skipped and nothing is
                    // loaded.
                    if (((PageSpan) physicalIssue.getIssue().getSpans().get(pageColumnIndexInSpan)).getPage(0).isDummy() || ((PageSpan) physicalIssue.getIssue().getSpans().get(index)).getPage(0).isDummy()) {
                        return;
                    } else {
                        secondPdfName = physicalIssue.getIssue().getPagePdfFiles().get(index);
                        secondPdfFile = physicalIssue.getIssue().getFile(secondPdfName);
                        if (firstPdfFile.exists() && secondPdfFile.exists()) {
                            // Clickable ad links come from this page and from the issue page at
                            // the neighbour index.
                            mergeAndLoadPdfsInView(spreadPage, firstPdfName, firstPdfFile, secondPdfName, secondPdfFile, parseListOfLinks(page, physicalIssue.getIssue().getPages().get(index)));
                        }
                    }
                }
            }
        } else {
            String path = null;
            // Dummy and interstitial pages show the service's view when there is one, and
            // otherwise fall back to the portrait file.
            if (!page.isDummy() && !physicalIssue.getIssue().isInterstitialPage(page.getIndex())) {
                if (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (physicalIssue.getIssue().hasResourcesForPage(page.getIndex())) {
                        path = physicalIssue.getIssue().getPortraitPageFiles().get(page.getIndex());
                    }
                } else if (parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && parentActivity.get() instanceof IReaderView) {
                    IReaderView enewsActivity = (IReaderView) parentActivity.get();
                    if (enewsActivity.hasResourcesForLandscapePage(page.getIndex())) {
                        path = physicalIssue.getIssue().getLandscapePageFiles().get(page.getIndex());
                    }
                }
            } else {
                if ((interstitialService != null) && (interstitialService.provideInterstitialView() != null)) {
                    loadInterstitialView(spreadPage);
                    return;
                }
                if (physicalIssue.getIssue().hasResourcesForPage(page.getIndex())) {
                    path = physicalIssue.getIssue().getPortraitPageFiles().get(page.getIndex());
                }
            }

            if (path == null) {
                Log.i(getClass().getName(), "Page not ready yet");
                return;
            }

            // The file URL is passed as base so relative resources in the page resolve against the
            // page's own folder.
            if (path.endsWith(".xhtml") || path.endsWith(".html")) {
                File file = physicalIssue.getIssue().getFile(path);

                String pageUrl;

                pageUrl = "file://" + file.getPath();

                Log.i(getClass().getName(), "Now Loading '" + pageUrl + "'");
                if (!file.exists()) {
                    Log.i(getClass().getName(), "Page not ready yet");
                    return;
                }

                // The page text is read and its viewport rewritten before loading, which is why
                // loadDataWithBaseURL is used rather than loading the file URL.
                String pageContent = getScaledPageContents(spreadPage, file);

                if (path.endsWith(".xhtml")) {
                    spreadPage.webView.loadDataWithBaseURL(pageUrl, pageContent, "application/xhtml+xml", "UTF-8", null);
                } else if (path.endsWith(".html")) {
                    spreadPage.webView.loadDataWithBaseURL(pageUrl, pageContent, "text/html", "UTF-8", null);
                }
            } else {
                // Any other extension throws; instantiateItem and reloadPage do not catch it.
                throw new RuntimeException("Page was not a supported type. (Must be xhtml or html)");
            }
        }
    }

    /**
     * Flattens the clickable ad links of all given pages in order; no pages or no ads give an
     * empty list.
     */
    private List<String> parseListOfLinks(Page... pages) {
        List<String> linksToBlink = new ArrayList<>();
        for (Page page : pages) {
            for (ClickableAd clickableAd : page.getClickableAds()) {
                linksToBlink.add(clickableAd.getLink());
            }
        }
        return linksToBlink;
    }

    /**
     * The service hands out one view; it is detached from any previous parent first, since Android
     * refuses to add a view that already has one, then added centered at its own size.
     */
    private void loadInterstitialView(PageBundle spreadPage) {
        if (Objects.requireNonNull(interstitialService.provideInterstitialView()).getParent() != null)
            ((ViewGroup) interstitialService.provideInterstitialView().getParent()).removeView(interstitialService.provideInterstitialView());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        View v = interstitialService.provideInterstitialView();
        spreadPage.layout.addView(v, layoutParams);
    }

    /**
     * Maps a bundle to its new position after the data changes. A page no longer in this span
     * gives POSITION_NONE, so the pager destroys it; a bundle whose vertical index is -2 is
     * reported unchanged; otherwise the bundle adopts its new index, e.g. a page moved from 3 to 2
     * gets verticalIndex 2 and returns 2.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        PageBundle pageBundle = (PageBundle) object;
        int indexPosition = physicalIssue.getIndexInPhysicalSpan(horizontalIndex, pageBundle.pageIndex);
        if (indexPosition == -1) {
            return POSITION_NONE;
        } else if (pageBundle.verticalIndex == -2) {
            return POSITION_UNCHANGED;
        } else {
            pageBundle.verticalIndex = indexPosition;
            return pageBundle.verticalIndex;
        }
    }

    /**
     * Removes the frame, destroys whichever renderer the bundle has and drops it from activePages,
     * so pending merge results and link clicks for it are ignored.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PageBundle pageBundle = (PageBundle) object;
        container.removeView(pageBundle.layout);
        if (pageBundle.webView != null) {
            pageBundle.webView.destroy();
        }
        if (pageBundle.pdfDocContainer != null) {
            pageBundle.pdfDocContainer.onDestroy();
            pageBundle.pdfDocContainer = null;
        }
        activePages.remove(pageBundle);
    }

    /**
     * The pager calls this repeatedly with the same item, so work only happens when the bundle
     * changes. For web pages it moves the shown/hidden notification to the new page while the
     * column is shown; in digital issues it realigns every active page, to the new spread's right
     * edge at its scroll when the new page is a spread, and otherwise to the new page's margin
     * with spreads scrolled to their right edge. PDF pages simply become current.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        PageBundle pageBundle = (PageBundle) object;
        if (pageBundle != currentPageBundle) {

            if (pageBundle.webView != null) {
                if (shown) {
                    if (currentPageBundle != null) {
                        setPageAsHidden(currentPageBundle);
                    }
                    setPageAsShown(pageBundle);
                }
                currentPageBundle = pageBundle;
                if (physicalIssue.getIssue().isDigital()) {
                    if (isSpread(pageBundle)) {
                        for (PageBundle activePage : activePages) {
                            movePageToMatchCurrentSpreadPageRightEdge(activePage, pageBundle.webView.getScrollX());
                        }
                    } else {
                        for (PageBundle activePage : activePages) {
                            movePageToMatchCurrentPageMargin(activePage);
                            if (isSpread(activePage))
                                scrollPageToRightEdge(activePage);
                        }
                    }
                }
            } else {
                currentPageBundle = pageBundle;
            }
        } else {
            currentPageBundle = pageBundle;
        }
    }

    /**
     * Rewrites the page's viewport: initial-scale 1.0 and minimum-scale 0.3 become the calculated
     * scale, e.g. "initial-scale=0.46875", but only when the root html element starts with the
     * "portrait scaled" class, with or without the XHTML namespace. When a maximum zoom factor is
     * configured (not -1), the first "maximum-scale=" number is replaced, e.g. 2.5 becomes 4.0.
     */
    private String getScaledPageContents(PageBundle pageBundle, File file) {
        String contents = FileBatchIO.readText(file);

        double scale = calculateScale();

        if (contents.contains("<html xmlns=\"http://www.w3.org/1999/xhtml\" class=\"portrait scaled")) {
            contents = contents.replace("initial-scale=1.0", "initial-scale=" + scale);
            contents = contents.replace("minimum-scale=0.3", "minimum-scale=" + scale);
        } else if (contents.contains("<html class=\"portrait scaled")) {
            contents = contents.replace("initial-scale=1.0", "initial-scale=" + scale);
            contents = contents.replace("minimum-scale=0.3", "minimum-scale=" + scale);
        }
        if (mCciEmbedKitIssueSettings.getIssueMaxZoomFactor() != -1) {
            if (contents.contains("maximum-scale=") && (contents.indexOf("maximum-scale=") != -1)) {
                String regex = "maximum-scale=[0-9]*\\.?[0-9]*";
                contents = contents.replaceFirst(regex, "maximum-scale=" + mCciEmbedKitIssueSettings.getIssueMaxZoomFactor());
            }
        }
        return contents;

    }

    /**
     * Only web views take part in pausing and resuming; PDF bundles are left alone.
     */
    public void pauseCurrentWebViews() {
        for (PageBundle pageBundle: activePages) {
            if (pageBundle.webView != null) {
                pageBundle.webView.onPause();
            }
        }
    }

    public void resumeCurrentWebViews() {
        for (PageBundle pageBundle: activePages) {
            if (pageBundle.webView != null) {
                pageBundle.webView.onResume();
            }
        }
    }

    /**
     * Removes web views from the given layout when one is passed and destroys them; PDF containers
     * are destroyed and their bundle's frame reference cleared. Bundles stay listed in
     * activePages.
     */
    public void destroyCurrentWebViews(ViewGroup layout) {
        for (PageBundle pageBundle: activePages) {
            if (pageBundle.webView != null) {
                if (layout != null) {
                    layout.removeView(pageBundle.webView);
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
     * Page navigation is delegated to the activity and does nothing when it does not implement
     * IReaderView.
     */
    public void goToPage(String id) {
        if (parentActivity.get() instanceof IReaderView) {
            (((IReaderView) parentActivity.get())).gotoPage(id);
        }
    }

    /**
     * Opens the URL with the system's view intent, from the activity.
     */
    public void handleExternalUrlRequest(Uri uri) {
        parentActivity.get().startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Proceeds for digital issues, or when the article exists in the issue's article model: the
     * article becomes current and last selected, the activity opens its article view, and a click
     * is reported.
     */
    public void handleGoToArticleRequest(Article article) {
        if (article != null && (this.physicalIssue.getIssue().isDigital() || this.physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(article.getId()) != null)) {
            this.physicalIssue.getIssue().setCurrentArticle(article.getId());
            CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(article.getId());
            if (parentActivity.get() instanceof IReaderView) {
                ((IReaderView) parentActivity.get()).showArticleView(true, true);
            }
            reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPageArticleClick, this.physicalIssue.getIssue(), article, article.getIndex());
        }
    }

    /**
     * The argument is matched against the bundle's vertical index, not the page's issue index;
     * positions not instantiated are ignored.
     */
    public void reloadPage(int pageIndex) {
        PageBundle pageBundle = getPageBundle(pageIndex);
        if (pageBundle != null) {
            loadPage(pageBundle);
        }
    }

    /**
     * Only swaps the span; existing bundles and the count change only once the pager asks again.
     */
    public void setHorizontalIndex(int horizontalIndex) {
        this.horizontalIndex = horizontalIndex;
    }

    /**
     * Sets every active page to one mode: PDF views get screen mode 1 for fit-to-width or 0
     * otherwise, and web pages call the page script's fitToWidth or fitToHeight function and
     * record the mode.
     */
    public void showAsFitToWidth(boolean showingAsFitToWidth) {
        for (PageBundle pageBundle: activePages) {
            if (pageBundle.pdfDocContainer != null) {
                pageBundle.pdfDocContainer.getDocView().showWithScreenMode(showingAsFitToWidth ? 1 : 0);
            } else {
                pageBundle.webView.evaluateJavascript(showingAsFitToWidth ? "javascript:fitToWidth()" : "javascript:fitToHeight()", null);
                pageBundle.isFitToWidth = showingAsFitToWidth;
            }
        }
    }

    /**
     * Flips the current page first, then brings the others along: web pages take the current
     * page's new state, while each PDF view flips its own state. Requires a current page.
     */
    public void toggleFitToWidth() {
        if (this.currentPageBundle.pdfDocContainer != null) {
            this.currentPageBundle.pdfDocContainer.getDocView().toggleFitToWidth();
        } else {
            this.currentPageBundle.webView.evaluateJavascript(this.currentPageBundle.isFitToWidth ? "javascript:fitToHeight()" : "javascript:fitToWidth()", null);
            this.currentPageBundle.isFitToWidth = !this.currentPageBundle.isFitToWidth;
        }
        for (PageBundle pageBundle: activePages) {
            if (!(pageBundle == this.currentPageBundle)) {
                if (pageBundle.pdfDocContainer != null) {
                    pageBundle.pdfDocContainer.getDocView().toggleFitToWidth();
                } else {
                    pageBundle.webView.evaluateJavascript(this.currentPageBundle.isFitToWidth ? "javascript:fitToWidth()" : "javascript:fitToHeight()", null);
                    pageBundle.isFitToWidth = this.currentPageBundle.isFitToWidth;
                }
            }
        }
    }

    public boolean isFitToWidth() {
        if (this.currentPageBundle.pdfDocContainer != null) {
            return this.currentPageBundle.pdfDocContainer.getDocView().isFitToWidth();
        }
        return this.currentPageBundle.isFitToWidth;
    }

    /**
     * Only PDF pages can scroll inside the page: true when the first child view extends past the
     * reader's right edge and its left edge is at most 100 px, e.g. reader 1080 wide with child 0
     * to 1600 gives true, a child starting at 150 gives false. Web pages always give false.
     */
    @Override
    public boolean canDoInnerScroll() {
        if (this.currentPageBundle == null) {
            return false;
        }
        if (this.currentPageBundle.pdfDocContainer != null) {
            ReaderView readerView = this.currentPageBundle.pdfDocContainer.getDocView();
            if (readerView != null) {
                Log.d(TAG, "isPageZoomedIn: " + readerView.getScale());
                Log.d(TAG, "isPageZoomedIn:  getCurrX :" + readerView.getScroller().getCurrX() + " , " + readerView.getScroller().getFinalX());
                Log.d(TAG, "isPageZoomedIn:  diff : " + (readerView.getScroller().getFinalX() - readerView.getScroller().getCurrX()));
                Log.d(TAG, "isPageZoomedIn:  readerView : " + readerView.getWidth());
                Log.d(TAG, "isPageZoomedIn:  childView : " + readerView.getView(0).getLeft() + " ," + readerView.getView(0).getRight());
                Log.d(TAG, "isPageZoomedIn:  childView width , measuredWidth: " + readerView.getView(0).getWidth() + ", " + readerView.getView(0).getMeasuredWidth());
                Log.d(TAG, "isPageZoomedIn: canScrollHorizontally " + (readerView.getView(0).canScrollHorizontally(1) || readerView.getView(0).canScrollHorizontally(-1)));
                if (readerView.getView(0).getRight() > readerView.getWidth() && readerView.getView(0).getLeft() <= 100) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Two pages only show for a landscape, middle-span page that is not a spread or presented as
     * single, outside single page mode.
     */
    public boolean isSinglePageShowing(Page page) {
        return page.isSpread() || (page.getPresentAsSingle() || (physicalIssue.isSinglePageViewMode() || (parentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) || (horizontalIndex == 0 || horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1)));
    }

    @Override
    public boolean hasWebViewInCurrentPage() {
        return currentPageBundle != null && currentPageBundle.webView != null;
    }

    @Override
    public JumpPolygon[] getCurrentJumpPolygons() {
        return this.pageJumpPolygons.get(this.currentPageBundle.verticalIndex);
    }

    /**
     * False while any active bundle has neither renderer yet; otherwise whether the current page
     * has one. PDF bundles count only once their container has been created.
     */
    public boolean isPageReady() {
        boolean ready = currentPageBundle != null && (currentPageBundle.pdfDocContainer != null || currentPageBundle.webView != null);
        for (PageBundle pageBundle: activePages) {
            if (pageBundle.webView == null && pageBundle.pdfDocContainer == null) {
                return false;
            }
        }
        return ready;
    }

    /**
     * Snapshot of the current page's whole frame, previews and overlays included.
     */
    public Bitmap getPageSnapshot() {
        return DisplayUtil.takeViewSnapShot(currentPageBundle.layout);
    }

    /**
     * True when the current page is a spread scrolled fully to the left; expects the current
     * bundle to have a web view.
     */
    public boolean isScrollLocked() {
        return isSpread(currentPageBundle) && currentPageBundle.webView.getScrollX() == 0;
    }

    /**
     * Web pages answer from widgetOperationMode and PDF pages from pageOperationMode, keyed by the
     * current vertical index; no current page or no entry means no interaction.
     */
    @Override
    public boolean isPageInteractionOnGoing() {
        if (currentPageBundle == null) {
            return false;
        }
        return currentPageBundle.webView != null ? widgetOperationMode.get(currentPageBundle.verticalIndex) == Boolean.TRUE : pageOperationMode.get(currentPageBundle.verticalIndex) == Boolean.TRUE;
    }
}
