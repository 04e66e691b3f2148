/*
 * Builds one ViewPager page for each article of an issue and tracks the views of each live page in
 * a per-position Bundle held in mActiveBundles. instantiateItem creates a body web view and a
 * widget web view, prepareArticleViews arranges them in one of three layouts, and the bundle is
 * registered before loadPage fills it with HTML or a cutout PDF view, because loadPage returns
 * early when no bundle exists. requestStartingFullScreen detaches the article's media group into a
 * black container shown by MediaFullScreenController, and requestStoppingFullScreen puts it back
 * into its remembered parent. destroyItem tears the page down and drops its bundle, so later
 * callbacks for that position do nothing. The shared mIsWidgetInOperation flag is set through
 * setMediaInOperation, cleared whenever a scroll-view page scrolls, and read by
 * isPageInteractionOnGoing.
 */
package com.valtalia.enews.activities.narticleview;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.artifex.mupdf.viewer.DocumentContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaPresenceInArticle;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaViewGroup;
import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.manager.AnalyticsServiceManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.reader.CutOutReaderHelper;
import com.valtalia.enews.reader.IReaderView;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsHelper;
import com.valtalia.enews.util.DisplayUtil;
import com.valtalia.enews.util.IssueUtil;
import com.google.android.material.tabs.TabLayout;

import app.resources.LayoutIds;
import app.resources.StringIds;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;

/**
 * Acts both as the pager's adapter and as the callback target that page scroll views, galleries
 * and web clients call back into with a page position.
 */
public class NewArticleViewPagerAdapter extends PagerAdapter
        implements ArticleViewComponentContainer, IImageChangeListener {
    /**
     * Passed to analytics in place of an article when the selected position lies past the last
     * article.
     */
    private static final String NOART = "NOART";
    /**
     * Horizontal padding in dp, converted to pixels before it is applied to both kinds of web
     * view.
     */
    public static final int WEBVIEW_PADDING = 15;
    /**
     * Keyed by pager position; an entry exists only between instantiateItem and destroyItem for
     * that position, and every callback looks its page up here first.
     */
    private final SparseArray<Bundle> mActiveBundles = new SparseArray<>();
    private final Issue issue;
    private final Activity parentActivity;
    /**
     * True while media inside a page is being operated, so the page can report an ongoing
     * interaction; any scroll of a scroll-view page resets it to false.
     */
    private boolean mIsWidgetInOperation = false;

    /**
     * Looks the article up by pager index; the image list must be non-null, and an article may
     * report both a widget and images.
     */
    private MediaPresenceInArticle getMediaPresenceInArticle(int position) {
        Article articleByIndex = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(position);
        return new MediaPresenceInArticle(
                articleByIndex.getCCIArticleWidgetModel() != null
                , articleByIndex.getCCIArticleImageModels().isEmpty() == false
        );
    }

    /**
     * Same test as the index-based overload, for callers that already hold the article.
     */
    private MediaPresenceInArticle getMediaPresenceInArticle(Article article) {
        return new MediaPresenceInArticle(
                article.getCCIArticleWidgetModel() != null
                , article.getCCIArticleImageModels().isEmpty() == false
        );
    }

    public NewArticleViewPagerAdapter(Issue issue, Activity parentActivity) {
        this.issue = issue;
        this.parentActivity = parentActivity;
    }

    /**
     * Display width divided by the widget's aspect ratio, truncated to int; e.g. width 1080 and
     * ratio 1.5 give a height of 720.
     */
    private int calculateWidgetDisplayHeight(Article article) {
        return (int) (DisplayUtil.getWidth(parentActivity.getWindowManager().getDefaultDisplay())
                /
                article.getCCIArticleWidgetModel().getAspectRatio());
    }

    /**
     * Display height times the aspect ratio, used for landscape; e.g. height 1080 and ratio 1.5
     * give a width of 1620.
     */
    private int calculateWidgetDisplayWidth(Article article) {
        return (int) (DisplayUtil.getHeight(parentActivity.getWindowManager().getDefaultDisplay())
                *
                article.getCCIArticleWidgetModel().getAspectRatio());
    }

    /**
     * True only when the article is not shown from its online URL and the issue's object JSON
     * version is below 6.0; e.g. version 5.0 with no online article gives true, and the article
     * then needs the separate media-above-body layout.
     */
    private boolean canNotShowSingleArticle(int position) {
        Article articleModelPrevious = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(position);
        Article articleById = issue.getArticleById(
                articleModelPrevious.getId());
        // The URL comes from the article found again by id, while prepareArticleViews tests the
        // article found by index for the opposite condition.
        boolean canNotShowSingleArticle = !IssueUtil.shouldShowOnlineArticle(articleById.getOnlineURL())
                && issue.getCciObjectsJsonVersion() < 6.0;
        return canNotShowSingleArticle;
    }

    /**
     * isCentralpage is passed on to the page web client and decides whether this web view is
     * exposed to accessibility services.
     */
    private NewArticlePageWebView createNewWebView(int position, boolean isCentralpage) {

        int padding = DisplayUtil.getPixelFromDP(parentActivity.getResources().getDisplayMetrics(),
                WEBVIEW_PADDING);

        ViewGroup.LayoutParams webViewLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        NewArticlePageWebView webView = new NewArticlePageWebView(parentActivity);
        webView.setLayoutParams(webViewLayoutParams);
        // Article HTML is loaded from file URLs under the issue directory, so JavaScript, file
        // access, DOM storage and access from file URLs are all switched on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        // This setting is static and applies to every WebView in the process; it is turned on only
        // when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (parentActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        NewArticlePageWebClient newWebClient = new NewArticlePageWebClient(issue, position, this, isCentralpage);
        webView.setWebViewClient(newWebClient);
        webView.setPadding(padding, 0, padding, 0);

        // Only the central page is read by accessibility services, so neighbouring preloaded pages
        // are not announced.
        webView.setImportantForAccessibility(isCentralpage
                ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return webView;
    }

    /**
     * Widget views wrap their content height and use the two-argument web client constructor,
     * unlike body views.
     */
    private WidgetWebView createWidgetWebView(int position) {
        int padding = DisplayUtil.getPixelFromDP(parentActivity.getResources().getDisplayMetrics(),
                WEBVIEW_PADDING);
        FrameLayout.LayoutParams bodyWebViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WidgetWebView article = new WidgetWebView(parentActivity);
        // Only file access is enabled here; JavaScript settings are left as the widget view class
        // sets them.
        NewArticlePageWebClient webClient = new NewArticlePageWebClient(issue, position);
        article.setWebViewClient(webClient);
        article.getSettings().setAllowFileAccess(true);
        article.setLayoutParams(bodyWebViewLayoutParams);
        article.setPadding(padding, 0, padding, 0);

        return article;
    }

    /**
     * Opens the cutout PDF in a MuPDF DocumentContainer at the screen density with the configured
     * max zoom, and returns only its document view for embedding in the page.
     */
    private ViewGroup getArticleCutoutView(Context context, File pdfForCutout) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        DocumentContainer container = new DocumentContainer(
                context,
                issue.getCciObjectsJsonUrl(),
                pdfForCutout.getName(),
                displayMetrics.densityDpi,
                pdfForCutout.getAbsolutePath(),
                0,
                false,
                false,
                false,
                false,
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getMaxZoomScaleOnPage(),
                null);

        ViewGroup currentView = container.getDocView();
        return currentView;
    }

    /**
     * fillViewport makes the scroll view stretch its child to the full height, and the black
     * background covers the article behind the full-screen media.
     */
    private NestedScrollView getFullScreenViewForImageMedia() {
        NestedScrollView mediaFullScreenContainer = new NestedScrollView(parentActivity);
        FrameLayout.LayoutParams containerLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mediaFullScreenContainer.setFillViewport(true);
        containerLayoutParam.gravity = Gravity.CENTER;
        mediaFullScreenContainer.setLayoutParams(containerLayoutParam);
        mediaFullScreenContainer.setBackgroundColor(
                parentActivity.getResources().getColor(android.R.color.black));
        return mediaFullScreenContainer;
    }

    /**
     * Vertical, centered LinearLayout because widget media gets LinearLayout params in
     * setUpLayoutParamsForFullScreenMedia.
     */
    private LinearLayout getFullScreenViewForWidgetMedia() {
        LinearLayout mediaFullScreenContainer = new LinearLayout(parentActivity);
        mediaFullScreenContainer.setGravity(Gravity.CENTER);
        mediaFullScreenContainer.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams containerLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerLayoutParam.gravity = Gravity.CENTER;
        mediaFullScreenContainer.setLayoutParams(containerLayoutParam);
        mediaFullScreenContainer.setBackgroundColor(
                parentActivity.getResources().getColor(android.R.color.black));
        return mediaFullScreenContainer;
    }

    /**
     * Text zoom is applied before loadUrl so the page renders at the user's saved font size from
     * the start.
     */
    private void loadHtmlInWebView(NewArticlePageWebView webView, String htmlPath, final int position, final Bundle bundle) {
        int textZoom = NewArticleFontSizeHandler.INSTANCE.readCurrentFontSize();
        webView.getSettings().setTextZoom(textZoom);
        webView.loadUrl(htmlPath);
    }

    /**
     * Fills an already registered page; it does nothing when the position has no bundle, and the
     * cutout branch expects wholeArticleViewContainer to have been set by prepareArticleViews.
     */
    private void loadPage(int position) {

        Bundle bundle = mActiveBundles.get(position);
        if (bundle == null)
            return;
        // The cutout view type is a global setting, so every page uses the same branch until the
        // setting changes.
        Article articleModelByIndex = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(position);
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getCurrentArticleViewType() == IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal()) {
            File pagePdf = issue.getFile(articleModelByIndex.getPage().getPagePdf());
            // The cutout is cached next to the issue content, e.g. article id a12 gives <issue
            // path>/OPS/a12_cutout.pdf.
            String cutoutOutputPath = issue.getPath() + "/OPS/" + articleModelByIndex.getId() + "_cutout.pdf";
            File cutoutArticle = new File(cutoutOutputPath);

            if (pagePdf.exists()) {
                // A cutout already on disk is reused; otherwise one is cut from the page PDF, and
                // if that yields null or no file the page keeps showing its progress bar.
                if (cutoutArticle.exists() == false) {
                    cutoutArticle = CutOutReaderHelper.INSTANCE.getArticleCutoutFromPage(pagePdf, articleModelByIndex, cutoutOutputPath);
                }

                if (cutoutArticle == null || cutoutArticle.exists() == false)
                    return;

                // The context of the page container is used so the document view is created under
                // the same context as its parent.
                Context context = bundle.wholeArticleViewContainer.getContext();

                ViewGroup articleViewGroup = getArticleCutoutView(context, cutoutArticle);
                bundle.wholeArticleViewContainer.addView(articleViewGroup);
            }

        } else if (articleModelByIndex.isFullyDownloaded()) {
            // HTML is loaded only once the article is fully downloaded; otherwise the page stays
            // empty until a later reload.
            NewArticlePageWebView webView = bundle.getBodyWebView();
            String issuePath = issue.getPath();


            // Online articles load their remote URL directly instead of the local file.
            if (IssueUtil.shouldShowOnlineArticle(articleModelByIndex.getOnlineURL())) {
                loadHtmlInWebView(webView, articleModelByIndex.getOnlineURL(), position, bundle);
            } else {
                String htmlFile = articleModelByIndex.getHtmlFile().replace("_body", "");

                String fullHTMLPath = "file://" + issuePath + "OPS/" + htmlFile;
                loadHtmlInWebView(webView, fullHTMLPath, position, bundle);
            }
        }
    }


    /**
     * The returned view is the page that gets added to the view pager.
     */
    private View prepareArticleViews(int position, Bundle bundle) {
        // Chooses one of three layouts: the body web view alone, an empty container for a cutout,
        // or a scroll view with media above the body web view. Only the first two get a progress
        // bar and set wholeArticleViewContainer.
        FrameLayout wholeArticlePageContainer = new FrameLayout(parentActivity);
        FrameLayout.LayoutParams fullWidthAndHeight = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The whole article can live in one web view for object JSON version 6.0 or later, or when
        // the article is shown online.
        boolean canShowSingleWebViewForWholeArticle = (issue.getCciObjectsJsonVersion() >= 6.0) || IssueUtil.shouldShowOnlineArticle(
                issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(position).getOnlineURL());

        // The cutout check must come before the media layout, because cutout mode overrides the
        // single-web-view case.
        if (canShowSingleWebViewForWholeArticle && CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getCurrentArticleViewType() != IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal()) {
            wholeArticlePageContainer.addView(bundle.getBodyWebView(), fullWidthAndHeight);
        } else if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getCurrentArticleViewType() == IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal()) {
            // the cutout view is added to the container when the page is loaded
        } else {

            // The scroll view reports back to this adapter as its component container and media
            // status controller.
            NonInterceptingScrollView scrollView = new NonInterceptingScrollView(
                    parentActivity, position);
            scrollView.setPageComponentContainer(this);
            scrollView.setMediStatusController(this);

            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getCurrentArticleViewType() != IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal()) {
                scrollView.addView(wholeArticlePageContainer);
                // Any scroll cancels the widget-in-operation flag, so a scroll-view page stops
                // reporting an interaction once the user scrolls.
                ViewTreeObserver observer1 = scrollView.getViewTreeObserver();
                observer1.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

                    @Override
                    public void onScrollChanged() {
                        setMediaInOperation(false);
                    }
                });

            }

            NewArticlePageWebView bodyWebView = bundle.getBodyWebView();
            LinearLayout mainRowsContainer = new LinearLayout(parentActivity);
            mainRowsContainer.setOrientation(LinearLayout.VERTICAL);
            // The media group is added first so it sits above the body web view in the vertical
            // rows.
            prepareMediaViewGroupIfHasMedia(position, mainRowsContainer, bundle);

            mainRowsContainer.addView(bodyWebView);
            // Remembered so requestStoppingFullScreen can put the media group back into this same
            // LinearLayout.
            bundle.setOriginalParentLayoutOfMediaView(mainRowsContainer);


            wholeArticlePageContainer.addView(mainRowsContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            return scrollView;
        }
        // The scroll-view layout has already returned, so this container and the progress bar
        // exist only in the single-web-view and cutout layouts.
        bundle.wholeArticleViewContainer = wholeArticlePageContainer;

        // A 50dp square spinner centered over the page, hidden by onFinishLoadingArticleComponent.
        ProgressBar bar = (ProgressBar) parentActivity.getLayoutInflater().inflate(LayoutIds.n_article_progress_bar, null);
        FrameLayout.LayoutParams barLp = new FrameLayout.LayoutParams(
                DisplayUtil.getPixelFromDP(parentActivity.getResources().getDisplayMetrics(), 50)
                ,
                DisplayUtil.getPixelFromDP(parentActivity.getResources().getDisplayMetrics(), 50)
        );

        barLp.gravity = Gravity.CENTER;
        bar.setLayoutParams(barLp);
        bundle.setProgressBar(bar);
        wholeArticlePageContainer.addView(bar);

        return wholeArticlePageContainer;
    }

    /**
     * Rebuilds the gallery adapter while keeping the shown image, e.g. if image 2 was visible,
     * image 2 is selected again with the new adapter.
     */
    private void prepareForScreenModeChange(Bundle bundle, Article article, int position, boolean isFullscreen) {
        ViewPager evenBiggerPager = bundle.getImageGallery();
        int evenSmallPagerCurrentIndex = evenBiggerPager.getCurrentItem();
        ArticleImageGalleryAdapter newadapterForNewView = new ArticleImageGalleryAdapter(
                new WeakReference<>(parentActivity), issue.getId(), this, article.getCCIArticleImageModels(), position, this);

        // Clearing the adapter first makes the gallery drop the pages it built with the old
        // adapter before the new one is attached.
        bundle.getImageGallery().setAdapter(null);
        bundle.getImageGallery().setAdapter(newadapterForNewView);

        bundle.getImageGallery().setCurrentItem(evenSmallPagerCurrentIndex);
    }

    /**
     * Builds the media group for an article and stores it in the bundle; it returns without
     * storing anything when the article has neither images nor a widget.
     */
    private void prepareMediaViewGroupIfHasMedia(int position, LinearLayout mainRowsContainer, Bundle bundle) {
        Article articleModelByIndex = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(position);
        MediaPresenceInArticle mediaPresenceInArticle = getMediaPresenceInArticle(position);

        // With no media, bundle.getMediaViewGroup stays null, so requestStartingFullScreen will
        // call this again.
        if (mediaPresenceInArticle.hasAnyMedia == false)
            return;

        ArticleImageGallery imageGallery = new ArticleImageGallery(parentActivity);
        WidgetWebView widgetWebView = bundle.getWidgetWebView();

        // Images take precedence: when an article has both images and a widget, only the gallery
        // is prepared, although both views are handed to the MediaViewGroup.
        if (mediaPresenceInArticle.hasImage == true) {
            imageGallery.prepare(position, 0, this, parentActivity);
            ArticleImageGalleryAdapter disPlayImagesAdapter = new ArticleImageGalleryAdapter(
                    new WeakReference<>(parentActivity)
                    , issue.getId(), this, articleModelByIndex.getCCIArticleImageModels(), position, this);
            imageGallery.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageGallery.setAdapter(disPlayImagesAdapter);
            bundle.setImageViewGallery(imageGallery);

        } else if (mediaPresenceInArticle.hasWidget == true) {
            // The widget is prepared with its aspect ratio so it can size itself to the same ratio
            // used by the height and width calculations.
            widgetWebView.prepare(position,
                    articleModelByIndex.getCCIArticleWidgetModel().getAspectRatio(),
                    this,
                    parentActivity);
        }
        MediaViewGroup mediaViewGroup = new MediaViewGroup(parentActivity,
                mediaPresenceInArticle,
                imageGallery,
                widgetWebView);

        // The group is shown in the article rows only in the media-above-body layout; otherwise it
        // is kept in the bundle for full-screen use only.
        boolean canNotShowSingleArticle = canNotShowSingleArticle(position);

        if (canNotShowSingleArticle) {
            mainRowsContainer.addView(mediaViewGroup);
        }


        // A tab indicator is built only for galleries with more than one image; it is stored in
        // the bundle but not added to the layout here.
        if (mediaPresenceInArticle.hasImage && imageGallery.getAdapter().getCount() > 1) {
            LinearLayout.LayoutParams tabIndicatorLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabIndicatorLayoutParam.gravity = Gravity.CENTER_HORIZONTAL;
            TabLayout pagerTabIndicator = (TabLayout) parentActivity.getLayoutInflater().inflate(LayoutIds.pager_indicator_tab_layout, null);
            pagerTabIndicator.setTabGravity(Gravity.CENTER_HORIZONTAL);
            pagerTabIndicator.setupWithViewPager(imageGallery);
            bundle.setImagePagerTabIndicator(pagerTabIndicator);
        }
        bundle.setMediaViewGroup(mediaViewGroup);

    }


    /**
     * Reports an article-view analytics event with no extra data; callers pass -1 as the rating
     * when no rating applies.
     */
    private void reportEvent(Article article, CCIEventActionEnum eventAction, float rating) {
        Map<String, String> extraData = Collections.EMPTY_MAP;
        AnalyticsHelper.Companion.reportArticleEvent(CCIEventContextEnum.CCIEventContextEmbedKitArticleView, eventAction, article, issue, rating, extraData, parentActivity, "0");
    }

    /**
     * A widget gets LinearLayout params to fit the widget full-screen container, and an image
     * gallery gets RelativeLayout params centered in its parent.
     */
    private void setUpLayoutParamsForFullScreenMedia(View possibleWidgetWebView, Article articleModelByIndex) {
        MediaPresenceInArticle mediaPresenceInArticle = getMediaPresenceInArticle(articleModelByIndex);
        if (mediaPresenceInArticle.hasWidget == true) {
            LinearLayout.LayoutParams widgetWebViewChildParams;
            // In portrait the widget fills the width with a height of width/ratio; in landscape it
            // fills the height with a width of height*ratio.
            if (parentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                widgetWebViewChildParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        calculateWidgetDisplayHeight(articleModelByIndex)
                );
            } else {
                widgetWebViewChildParams = new LinearLayout.LayoutParams(
                        calculateWidgetDisplayWidth(articleModelByIndex),ViewGroup.LayoutParams.MATCH_PARENT
                );
            }

            widgetWebViewChildParams.gravity = Gravity.CENTER;
            possibleWidgetWebView.setLayoutParams(widgetWebViewChildParams);
        } else if (mediaPresenceInArticle.hasImage == true) {
            // Images fill the long side of the screen and wrap the other, so the gallery keeps its
            // proportions in either orientation.
            RelativeLayout.LayoutParams imageGalleryChildParams;
            if (parentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                imageGalleryChildParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                imageGalleryChildParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            imageGalleryChildParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            possibleWidgetWebView.setLayoutParams(imageGalleryChildParams);
        }
    }

    /**
     * Restores LinearLayout params for the media group's original vertical rows: widgets fill the
     * width at width/ratio height, and images fill the width and wrap their height.
     */
    private void setUpLayoutParamsForOrigialMedia(View possibleWidgetWebView, Article articleModelByIndex) {
        MediaPresenceInArticle mediaPresenceInArticle = getMediaPresenceInArticle(articleModelByIndex);
        LinearLayout.LayoutParams imageGalleryChildParams = null;
        if (mediaPresenceInArticle.hasWidget == true) {
            imageGalleryChildParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, calculateWidgetDisplayHeight(articleModelByIndex)
            );
        } else if (mediaPresenceInArticle.hasImage == true) {
            imageGalleryChildParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // With no media no params are built, and the view keeps whatever params it already had.
        if (imageGalleryChildParams != null) {
            possibleWidgetWebView.setLayoutParams(imageGalleryChildParams);
        }
    }


    /**
     * Pages never ask for inner scrolling from the reader.
     */
    @Override
    public boolean canDoInnerScroll() {
        return false;
    }

    /**
     * Steps the page's gallery one image back or forward from the current one; ViewPager clamps
     * the index at either end, and a missing bundle is ignored.
     */
    @Override
    public void changeImage(Integer position, boolean backward) {
        Bundle bundle = mActiveBundles.get(position);
        if (bundle == null) {
            return;
        }
        int currentItem = bundle.getImageGallery().getCurrentItem();
        if (backward) {
            bundle.getImageGallery().setCurrentItem(currentItem - 1);
        } else {
            bundle.getImageGallery().setCurrentItem(currentItem + 1);
        }
    }

    /**
     * Tears down a page the pager no longer keeps and removes its bundle, so later callbacks for
     * this position return early.
     */
    @Override
    public void destroyItem(ViewGroup containerViewGroup, int position, Object view) {
        Bundle bundle = mActiveBundles.get(position);
        if (bundle == null)
            return;

        ViewGroup pagerContainer = (ViewGroup) view;
        NewArticlePageWebView webView = bundle.getBodyWebView();
        WidgetWebView widgetWebView = bundle.getWidgetWebView();
        // Both web views are destroyed after removal; the widget view is also cleaned up first so
        // its content is released before destroy.
        containerViewGroup.removeView(webView);
        webView.destroy();
        if (widgetWebView != null) {
            widgetWebView.cleanUP();
            widgetWebView.destroy();
        }
        containerViewGroup.removeView(pagerContainer);
        // Removing the entry keeps reloadActivePages and requestReloadActiveArticles from touching
        // destroyed web views.
        mActiveBundles.remove(position);
    }

    /**
     * One page per article in the issue's article JSON model.
     */
    @Override
    public int getCount() {
        return issue.getCCIArticleJsonModel().getArticles().size();
    }

    /**
     * Article pages have no jump polygons, so an empty array is returned.
     */
    @Override
    public JumpPolygon[] getCurrentJumpPolygons() {
        return new JumpPolygon[0];
    }

    /**
     * POSITION_NONE makes the pager rebuild every page whenever the data set changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean hasWebViewInCurrentPage() {
        return true;
    }

    /**
     * Views must be created, laid out and registered in this order, since loadPage finds the page
     * only through mActiveBundles.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The first page added to an empty pager container is treated as the central page for
        // accessibility and for the web client.
        boolean isCentralpage = container.getChildCount() == 0;
        NewArticlePageWebView bodyWebView = createNewWebView(position, isCentralpage);

        // Each body web view is tagged with an accessibility label formatted with its pager
        // position.
        final String label = container.getContext().getString(StringIds.accessibility_article_webview_tag, position);
        bodyWebView.setTag(label);

        WidgetWebView widgetWebView = createWidgetWebView(position);

        // Exposes MediaWebInterface to widget JavaScript under the name "app" so widget content
        // can call back into this adapter.
        MediaWebInterface widgetInterfaceInstance = new MediaWebInterface(this);
        widgetWebView.addJavascriptInterface(widgetInterfaceInstance, "app");

        Bundle bundle = new Bundle();

        bundle.setBodyWebView(bodyWebView);
        bundle.setWidgetWebView(widgetWebView);

        // The returned view is both the pager child and the key object for isViewFromObject.
        View articleViewInViewPager = prepareArticleViews(position, bundle);

        mActiveBundles.put(position, bundle);
        loadPage(position);
        container.addView(articleViewInViewPager);
        return articleViewInViewPager;
    }

    @Override
    public boolean isPageInteractionOnGoing() {
        return mIsWidgetInOperation;
    }

    /**
     * instantiateItem returns the page view itself as its key, so identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Positions past the last article are tracked under NOART; otherwise the body web view of the
     * issue's current article, not of the given position, is notified when that page is live.
     */
    public void notifySelectedArticleView(int position) {
        if (position >= issue.getArticles().size()) {
            AnalyticsServiceManager.INSTANCE.trackArticleView(NOART);
            return;
        }

        // An index of -1 means there is no current article, and a page outside mActiveBundles has
        // no web view to notify.
        if (issue.getCurrentArticle().getIndex() != -1 && mActiveBundles.get(issue.getCurrentArticle().getIndex()) != null) {
            mActiveBundles.get(issue.getCurrentArticle().getIndex()).getBodyWebView().notifyAnalyticsServiceForSelectedArticleView();
        }
    }

    /**
     * Called when a page component finishes loading; it hides the spinner if the page has one and
     * is still live.
     */
    @Override
    public void onFinishLoadingArticleComponent(int position) {
        Bundle bundle = mActiveBundles.get(position);
        if (bundle != null && bundle.getProgressBar() != null) {
            bundle.getProgressBar().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reloads every live page in key order, for example after the view type or font size changed.
     */
    public void reloadActivePages() {
        for (int i = 0; i < mActiveBundles.size(); i++) {
            int pos = mActiveBundles.keyAt(i);
            loadPage(pos);
        }
    }

    /**
     * Only live pages can be reloaded, because loadPage needs their bundle.
     */
    public void reloadPage(int position) {
        if (mActiveBundles.get(position) != null) {
            loadPage(position);
        }
    }


    /**
     * Detaches the media view from whatever parent holds it; a view without a parent is left
     * alone.
     */
    @Override
    public void removeMediaViewFromOriginalView(View mediaViewGroup, int position) {
        ViewGroup parentOfSomeDescription = (ViewGroup) mediaViewGroup.getParent();
        if (parentOfSomeDescription != null) {
            parentOfSomeDescription.removeView(mediaViewGroup);
        }
    }

    /**
     * Reloads each live page whose page PDF name ends pdfUrl, e.g. a URL ending in /p3.pdf reloads
     * pages whose page PDF is p3.pdf.
     */
    public void requestReloadActiveArticles(String pdfUrl) {

        for (int i = 0; i < mActiveBundles.size(); i++) {
            int pageIndex = mActiveBundles.keyAt(i);

            Article clickedArticleJsonModel = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(pageIndex);

            if (pdfUrl.endsWith(clickedArticleJsonModel.getPage().getPagePdf()) == false)
                continue;
            reloadPage(pageIndex);
        }
    }


    /**
     * Moves an article's media group into a new full-screen container and hands it to
     * MediaFullScreenController, building the group first if the page never made one.
     */
    @Override
    public void requestStartingFullScreen(int position) {

        Bundle bundle = mActiveBundles.get(position);
        MediaPresenceInArticle mediaPresenceInArticle = getMediaPresenceInArticle(position);
        // The media-presence lookup above runs before this check, so the article must exist even
        // when the page is gone.
        if(bundle==null)
            return;

        MediaViewGroup mediaViewGroup;
        ViewGroup mediaFullScreenContainer = null;
        mediaViewGroup = bundle.getMediaViewGroup();
        // The media group is built lazily here with no row container; it is only added to rows
        // when the article cannot be shown in a single web view.
        if (mediaViewGroup == null) {
            prepareMediaViewGroupIfHasMedia(position, null,bundle);
            mediaViewGroup = bundle.getMediaViewGroup();
        }

        // Here a widget wins over images, the opposite of the order used when the group is built.
        if (mediaPresenceInArticle.hasWidget == true) {
            mediaFullScreenContainer = getFullScreenViewForWidgetMedia();
        } else if (mediaPresenceInArticle.hasImage == true) {
            mediaFullScreenContainer = getFullScreenViewForImageMedia();
        }

        // An article without media gets no container, and nothing goes full screen.
        if(mediaFullScreenContainer==null)
            return;

        MediaFullScreenController mediaFullScreenController = MediaFullScreenController.INSTANCE;
        // The background is added while the media group is still in its original place, before it
        // is detached.
        mediaFullScreenController.addFullScreenBackground(mediaViewGroup, parentActivity);

        // A view can have only one parent, so the group is removed from the article rows before it
        // goes into the full-screen container.
        ViewGroup mediaView_RealParent = (ViewGroup) mediaViewGroup.getParent();
        if (mediaView_RealParent != null) {
            mediaView_RealParent.removeView(mediaViewGroup);
        }

        Article articleModelByIndex = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(position);
        setUpLayoutParamsForFullScreenMedia(mediaViewGroup, articleModelByIndex);

        mediaFullScreenContainer.addView(mediaViewGroup);

        // The gallery adapter is rebuilt only after the container is shown, keeping the same
        // current image.
        mediaFullScreenController.startFullScreenView(mediaFullScreenContainer, position);
        if (mediaPresenceInArticle.hasImage == true && bundle.getImageGallery() != null && bundle.getImageGallery().getAdapter() != null) {
            prepareForScreenModeChange(bundle, articleModelByIndex, position, true);
        }
        bundle.setFullScreenView(mediaFullScreenContainer);

        // The event is reported for the issue's current article, looked up by id, with -1 as the
        // rating.
        Article wholeWebViewArticleModel = issue.getCCIArticleJsonModel().getCCIArticleModelById(issue.getCurrentArticle().getId());
        reportEvent(wholeWebViewArticleModel, CCIEventActionEnum.CCIEventActionEmbedKitArticleOpenFullscreenMediaGallery, -1);
    }


    /**
     * Ends full screen for a page and, in the media-above-body layout, moves the media group back
     * to index 0 of its original rows.
     */
    @Override
    public void requestStoppingFullScreen(int position) {
        Bundle bundle = mActiveBundles.get(position);
        ViewGroup mediaFullScreenContainer = bundle.getFullScreenView();
        if (mediaFullScreenContainer == null)
            return;

        MediaFullScreenController mediaFullScreenController = MediaFullScreenController.INSTANCE;
        // Only this layout had the media group in the article rows, so only here is it reinserted;
        // otherwise the controller just removes the full-screen container.
        if (canNotShowSingleArticle(position)) {

            Article articleModelByIndex = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(position);
            View mediaViewGroup = bundle.getMediaViewGroup();


            ViewGroup mediaViewGroup_temporyParent = (ViewGroup) mediaViewGroup.getParent();
            if (mediaViewGroup_temporyParent != null) {
                // The parent's layout transition is switched off for the removal and then
                // restored, so the media does not animate out of the full-screen container.
                LayoutTransition previousLayoutTransition = mediaViewGroup_temporyParent.getLayoutTransition();
                mediaViewGroup_temporyParent.setLayoutTransition(null);
                mediaViewGroup_temporyParent.removeView(mediaViewGroup);
                mediaViewGroup_temporyParent.setLayoutTransition(previousLayoutTransition);
            }


            // The full-screen container is removed after the media group has been detached from
            // it.
            mediaFullScreenController.requestFullScreenViewContainerToRemoveFullScreen(mediaFullScreenContainer);

            MediaPresenceInArticle mediaPresenceInArticle = getMediaPresenceInArticle(position);

            if (mediaPresenceInArticle.hasImage == true && bundle.getImageGallery() != null) {
                prepareForScreenModeChange(bundle, articleModelByIndex, position, false);
            }




            // The rows saved by prepareArticleViews; the media group is put back only if they
            // exist.
            ViewGroup realParent = bundle.getOriginalParentLayoutOfMediaView();


            if (realParent != null) {
                setUpLayoutParamsForOrigialMedia(mediaViewGroup, articleModelByIndex);
                // Index 0 puts the media back above the body web view, where it was first added.
                realParent.addView(mediaViewGroup, 0);
            }
        } else {
            mediaFullScreenController.requestFullScreenViewContainerToRemoveFullScreen(mediaFullScreenContainer);
        }

    }

    /**
     * Set by page components while media is being operated; the scroll listener in
     * prepareArticleViews resets it.
     */
    @Override
    public void setMediaInOperation(boolean inOperation) {
        mIsWidgetInOperation = inOperation;
    }

    /**
     * Holds the views of one live pager page; the adapter creates it in instantiateItem and drops
     * it in destroyItem.
     */
    public class Bundle {
        public FrameLayout wholeArticleViewContainer;
        /**
         * The full-screen container from the last requestStartingFullScreen;
         * requestStoppingFullScreen returns early while it is null.
         */
        private ViewGroup fullScreenView;
        private ArticleImageGallery mImageViewGallery;
        private TabLayout pagerTabIndicator;
        /**
         * Set only in the media-above-body layout, where it is the vertical rows holding media and
         * body.
         */
        private LinearLayout originalParentLayoutOfMediaView;
        /**
         * Present in every layout; loadPage loads HTML into it, and destroyItem destroys it.
         */
        private NewArticlePageWebView bodyWebView;
        private WidgetWebView widgetWebView;
        /**
         * Built lazily, either when the page is laid out or on the first full-screen request for
         * an article with media.
         */
        private MediaViewGroup mediaViewGroup;
        private SparseArray<NewArticlePageWebView> mWebviews = new SparseArray<>(3);
        private ProgressBar mProgressBar;

        public ViewGroup getFullScreenView() {
            return fullScreenView;
        }

        public void setFullScreenView(ViewGroup fullScreenView) {
            this.fullScreenView = fullScreenView;
        }


        public ArticleImageGallery getImageGallery() {
            return mImageViewGallery;
        }

        public void setImageViewGallery(ArticleImageGallery mImageViewGallery) {
            this.mImageViewGallery = mImageViewGallery;
        }

        public NewArticlePageWebView getBodyWebView() {
            return bodyWebView;
        }

        public void setBodyWebView(NewArticlePageWebView bodyWebView) {
            this.bodyWebView = bodyWebView;
        }

        public WidgetWebView getWidgetWebView() {
            return widgetWebView;
        }

        public void setWidgetWebView(WidgetWebView widgetWebView) {
            this.widgetWebView = widgetWebView;
        }

        public MediaViewGroup getMediaViewGroup() {
            return mediaViewGroup;
        }

        public void setMediaViewGroup(MediaViewGroup mediaViewGroup) {
            this.mediaViewGroup = mediaViewGroup;
        }

        public LinearLayout getOriginalParentLayoutOfMediaView() {
            return originalParentLayoutOfMediaView;
        }

        public void setOriginalParentLayoutOfMediaView(LinearLayout originalParentLayoutOfMediaView) {
            this.originalParentLayoutOfMediaView = originalParentLayoutOfMediaView;
        }


        public TabLayout getImagePagerTabIndicator() {
            return pagerTabIndicator;
        }

        public void setImagePagerTabIndicator(TabLayout mImagePagerTabIndicator) {
            this.pagerTabIndicator = mImagePagerTabIndicator;
        }

        public ProgressBar getProgressBar() {
            return mProgressBar;
        }

        public void setProgressBar(ProgressBar progressBar) {
            this.mProgressBar = progressBar;
        }
    }
}
