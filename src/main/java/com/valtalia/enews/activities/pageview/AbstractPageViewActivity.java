/*
 * Base screen for paging through one issue, leaving page rendering, event reporting, crop image
 * paths and thumbnail bars to subclasses. Subclasses fill issueId and call
 * afterGettingExtraValues, which loads the issue and syncs navigation history. They then call
 * setup, which builds the action bar, the title, the optional sliding thumbnail panel and a token
 * receiver, and then calls furtherSetup. For non-digital issues in landscape, page indexes are
 * converted between portrait and landscape numbering in onPause, onResume and
 * updatePagerWithIndex, so the issue keeps portrait numbering while paused. Download callbacks and
 * menu actions (share, crop, bookmark, fit-to-width, history back) are routed to reloadPage or to
 * helper tasks and activities.
 */
package com.valtalia.enews.activities.pageview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.valtalia.enews.activities.archive.BookmarkGenerator;
import com.valtalia.enews.activities.articleview.ArticleViewActivity_;
import com.valtalia.enews.activities.narticleview.NewArticlePageActivity_;
import com.valtalia.enews.activities.narticleview.NewArticleViewActivity_;
import com.valtalia.enews.activities.pageview.digital.HorizontalPageViewPagerAdapter;
import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.cookiemanager.CookieManagerActivity;
import com.valtalia.enews.cropper.CropActivity;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.notification.FileDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.events.notification.PageDownloadedListener;
import com.valtalia.enews.manager.AnalyticsServiceManager;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.manager.PageSharingManager;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.IssueDownloadState;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.PagesContainer;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsService;
import com.valtalia.enews.util.Device;
import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.KillableRunable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as the page container, the page and file download listener, the thumbnail container and the
 * bookmark generator. Subclasses supply both reportEvent overloads, populatePageImageUri,
 * furtherSetup, getThumbnailNavigationBar and reloadPage(int).
 */
public abstract class AbstractPageViewActivity extends CookieManagerActivity implements PagesContainer, PageDownloadedListener, FileDownloadedListener, ThumbnailViewContainer, BookmarkGenerator {
    protected final static String TAG = AbstractPageViewActivity.class.getName();
    /**
     * The same action is used both for the broadcast sent in onCreate and for the receiver
     * registered in setup.
     */
    protected static final String BROADCAST_ACTION_STRING = "com.valtalia.enews.activities.pageview";
    protected boolean mTopMenuControlsMenu = true;
    /**
     * Restored from the saved state in onCreate and defaults to true when there is no saved state.
     */
    protected boolean mIsActionbarShowing = true;
    protected boolean mIsScrubberShowing = true;
    /**
     * Resolved from issueId in afterGettingExtraValues; most methods here dereference it, so they
     * depend on that call having run first.
     */
    protected Issue issue;
    protected boolean mHasArticleList;
    /**
     * Intent action used for home navigation; when it is null or empty, menu selection falls back
     * to onBackPressed.
     */
    protected String parentActivity;
    protected NonInterceptingViewPager pager;

    protected View actionBarGestureView;

    protected MenuItem mAddBookmarkMenuItem;
    protected MenuItem mNavigationHistoryBackButton;
    protected MenuItem mContentShareMenuItem;
    /**
     * Must be set before afterGettingExtraValues, which looks the issue up by this id and compares
     * it with the navigation history's issue id.
     */
    protected String issueId;
    /**
     * Cached across menu creations: it is overwritten only when script.js exists and is non-empty,
     * so a missing script leaves the earlier value.
     */
    protected boolean hasFitToWidthScript = false;
    /**
     * Set through showFitToWidthMenu and read in onCreateOptionsMenu as a second reason to show
     * the fit-to-width item.
     */
    protected boolean hasPdf = false;
    private MenuItem mToggleFitToWidthMenuItem;
    /**
     * Non-null only while the progress overlay is shown; hiding the overlay sets it back to null.
     */
    private FrameLayout fullScreenProgressContainer;
    /**
     * Taken once in onCreate from the current configuration; true also means single-page view
     * mode.
     */
    private boolean isPortrait;
    protected SlidingUpPanelLayout mSlidingNavigationView;
    /**
     * One-shot flag set by showArticleView; the next onPause reads it and always resets it to
     * false.
     */
    private boolean mSkipSetCurrentPage = false;
    /**
     * Random identity of this instance, sent in the onCreate broadcast; the receiver finishes this
     * activity on any other token.
     */
    private UUID mToken = UUID.randomUUID();
    protected LayoutInflater layoutInflater;
    protected ThumbnailNavigationBar thumbnailNavigationBarView;
    private ThumbnailPageViewController mThumbnailPageViewController;
    private Handler mHandler;
    private BroadcastReceiver mReceiver;

    protected ViewGroup pageViewWrapper;

    /**
     * Populate the image URL List for SharePageContent.
     */
    private ArrayList<Uri> populateImageUrls() {

        Log.d(TAG, "creating scaled image task started....");
        ArrayList<Uri> bmpUris = new ArrayList<>();

        for (int pageIndex : PageSharingManager.INSTANCE.getSelectedPageIndexes()) {
            Page currentPage = issue.getPages().get(pageIndex);
            Uri imageUri = PageSharingManager.INSTANCE.getTempImageUri(issue,currentPage);
            if ( imageUri != null ) {
                bmpUris.add(imageUri);
            }
        }
        return bmpUris;
    }

    /**
     * A task for Generating and Store ImageContentShare on the path.
     */

    public class ScaleImageContentTask extends AsyncTask<Void, Void, ArrayList<Uri>> {

        @Override
        public ArrayList<Uri> doInBackground(Void... params) {
            // The URI list is built off the main thread because populateImageUrls may create
            // scaled image files.
            return populateImageUrls();
        }

        @Override
        public void onPostExecute(ArrayList<Uri> bitmapUri) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            // The stream extra is added only when at least one URI exists, so a share with no
            // images still carries the subject and the text.
            if( !bitmapUri.isEmpty() ) {
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, bitmapUri);
            }
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, issue.getPublicationName());
            // Share text is the share_text format filled with the publication date and name, then
            // a newline and the configured custom link.
            shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(StringIds.share_text),issue.getPublicationDate(), issue.getPublicationName()) + "\n" + CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getShareContentCustomLink());
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, getString(StringIds.share)));
        }
    }

    /**
     * Needs mSlidingNavigationView, so it is valid only after setupSlidingThumbnailNavigationView;
     * setup calls it only when the bar is non-null and the scrubber setting is on.
     */
    private void addThumbnailNavigationBarToLayout()
    {
        LinearLayout slidingContent = (LinearLayout)mSlidingNavigationView.findViewById(app.resources.ViewIds.sliding_content);
        slidingContent.addView((View) thumbnailNavigationBarView);
    }

    private boolean deterMineIfHasArticleList()
    {
        // Because && binds tighter than ||, this reads (index enabled and not tablet mode) or not
        // digital, gated by a non-empty article list. A non-digital issue with articles gives true
        // even on a tablet; a digital issue in tablet mode gives false. The issue must already be
        // resolved when onCreate reaches this call.
        return ( issue.getArticles().size() > 0) && ( issue.enabledArticleIndex() && !Device.tabletScreenMode(this) || !issue.isDigital() );
    }

    private void disableActionBarGestures()
    {
        if ( actionBarGestureView != null )
        {
            // Returning false lets touches fall through to the views below; ACTION_UP is still
            // reported as a click. The listener installed by enableActionBarGestures returns true
            // instead.
            actionBarGestureView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        v.performClick();
                    }
                    return false;
                }
            });
        }

    }

    /**
     * Reads the issue's script.js and sets hasFitToWidthScript when the text contains
     * "isFitToWidth". The result is only turned off again when a later non-empty script lacks that
     * text.
     */
    private boolean issueHasJSMethodForFitToWidth() {
        File script = issue.getFile("script.js");
        if (script != null && script.exists()) {
            String content = FileBatchIO.readText(script);
            if (content != null && !content.isEmpty()) {
                hasFitToWidthScript = content.contains("isFitToWidth");
            }
        }
        return hasFitToWidthScript;
    }



    /**
     * Requires a layout containing the toolbar. The bar starts hidden when the issue settings say
     * not to show it at opening, or when the issue is digital and its top bar is not always
     * visible. For example, a digital issue with topBarAlwaysVisible false starts hidden even if
     * the setting asks to show it.
     */
    private void prepareActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        CCISettingsManager settingsManager = CCISettingsManager.INSTANCE;
        if ( !settingsManager.getCCIEmbedKitIssueSettings(this, issue).isShowTopMenuAtOpening() || (!issue.isTopBarAlwaysVisible() && issue.isDigital()) ) {
            getSupportActionBar().hide();
        }

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if ( settingsManager.getCCIEmbedKitSettings().isShowCustomHomeButton() )
            getSupportActionBar().setHomeAsUpIndicator(DrawableIds.home_icon_with_tint);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Builds the thumbnail scrubber only when setup finds the single-row overview setting on.
     * Non-digital issues are padded down by the section tab height plus 4 px so the panel sits
     * below the tabs.
     */
    private void setupSlidingThumbnailNavigationView() {
        // Retrieve the views
        mSlidingNavigationView = (SlidingUpPanelLayout) pageViewWrapper.findViewById(ViewIds.sliding_layout);
        if ( !this.issue.isDigital() ) {
            mSlidingNavigationView.setPadding(0, getResources().getDimensionPixelSize(DimenRes.n_article_section_tab_height) + 4, 0, 0);
        }

        mSlidingNavigationView.setEnableDragViewTouchEvents(true);

        // The controller holds the application context only through a weak reference, not the
        // activity.
        mThumbnailPageViewController = new ThumbnailPageViewController(issue, new WeakReference<>(getApplicationContext()), mSlidingNavigationView);

        mSlidingNavigationView.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelAnchored(View panel) {
                Log.d(TAG, "onPanelAnchored");
                // On anchoring, the bar is told the anchor offset and the slider button shows the
                // up icon.
                thumbnailNavigationBarView.navigationPanelScrolled(mSlidingNavigationView.getAnchorPoint());

                Button sliding_button_icon = panel.findViewById(ViewIds.slider_button_image);
                sliding_button_icon.setBackground(ContextCompat.getDrawable(getContext(),DrawableIds.ic_up));

            }

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Offsets at or below the anchor point are not forwarded, so the bar only follows
                // the panel while it is above its anchored position.
                if ( slideOffset > mSlidingNavigationView.getAnchorPoint() ) {
                    thumbnailNavigationBarView.navigationPanelScrolled(slideOffset);
                }
            }

            @Override
            public void onPanelCollapsed(View panel) {
                Log.d(TAG, "onPanelCollapsed");
                thumbnailNavigationBarView.navigationPanelScrolled(mSlidingNavigationView.getAnchorPoint());
                // Collapsing the panel also hides the action bar, which keeps the two bars in
                // step.
                hideActionBar();
            }

            @Override
            public void onPanelExpanded(View panel) {
                Log.d(TAG, "onPanelExpanded");
                Button sliding_button_icon = panel.findViewById(ViewIds.slider_button_image);
                sliding_button_icon.setBackground(ContextCompat.getDrawable(getContext(),DrawableIds.ic_down));
            }

            @Override
            public void onPanelHidden(View panel) {
                Log.d(TAG, "onPanelHidden");
            }
        });
        // The panel starts collapsed.
        mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        // The bar comes from the subclass after the listener is installed; the listener reads this
        // field only when a callback fires.
        thumbnailNavigationBarView = getThumbnailNavigationBar();
        mThumbnailPageViewController.setThumbnailNavigationView(thumbnailNavigationBarView);
    }

    private void updatePagerWithIndex(int selectedPage) {
        // Incoming indexes use portrait numbering; for a non-digital issue in landscape they are
        // mapped to the landscape spread index, while digital issues pass through unchanged.
        int pageIndex = !issue.isDigital() && !isPortrait ?
                PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, selectedPage ) : selectedPage ;
        updatePager(pageIndex);
    }

    //region Menu Action Delegates

    //#############################################################//
    //#################Delegate Menu Action Bar####################//
    //#############################################################//

    public void addBookmarkSelected() {
        // Creates the bookmark first and then reports the bookmark click as a page-view event.
        generateBookmark();
        reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitArticleBookmarkButtonClick);
    }

    public abstract void reportEvent( CCIEventContextEnum type, CCIEventActionEnum action);
    public abstract void reportEvent(Issue issue, CCIEventContextEnum type, CCIEventActionEnum action);

    /**
     * Order matters here: the sharing manager is set up, then the issue is resolved, then (for
     * non-digital issues) the article manager is reset with its current group and article
     * selection, and finally navigation history is aligned.
     */
    public void afterGettingExtraValues() {
        PageSharingManager.INSTANCE.initiate(issueId);
        issue  = IssueManager.getInstance().get(issueId);
        try {
            if (!issue.isDigital()) {
                CCIArticleManager.INSTANCE.initWithIssue(issue, CCIArticleManager.INSTANCE.getSelectedGroupPos(), CCIArticleManager.INSTANCE.getSelectedArticleIndex());
            }
        } catch ( NullPointerException exception ) {
            // A NullPointerException is logged and reported, then rethrown so the activity still
            // fails. With a null id the message is "IssueId is null in " plus TAG; with id "x" and
            // no issue it is "Issuex is null in ..."; if the issue exists, the message carries its
            // publication name and date.
            String nullValue = ((issueId == null) ? "IssueId" : "Issue");
            String nullValueArg = ((issue == null) ? ((issueId==null) ? "" : issueId) : (issue.getPublicationName() + " Date : " + issue.getDate()));
            String message = nullValue + nullValueArg + " is null in " + TAG;
            String debugMessage = ((issueId == null) ? "IssueId" : "Issue") + " is null";
            Log.e(TAG, debugMessage, exception);
            AnalyticsService.INSTANCE.onCustomEventFromCCISdk("0", message, exception);
            throw exception;
        }
        reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPagesPageView);
        NavigationHistoryController navController = ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController();
        // Reached only with a resolved issue. Reopening the issue already held in history keeps
        // that history through init; another issue resets it and reloads it from storage only when
        // the navigation history setting is on.
        if ( issueId.equals(navController.getNavigationHistoryIssueId()) ) {
            navController.init();
        } else {
            boolean needToRetrieveFromStore = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isNavigationHistoryEnabled();
            navController.reset(issueId, needToRetrieveFromStore);
        }

    }

    /**
     * Pops the last history index, which is in portrait numbering, and navigates to it. The back
     * item's visibility is then refreshed, so this relies on the menu having been created.
     */
    public void backButtonSelected() {
        NavigationHistoryController navigationHistoryController = ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController();
        if(navigationHistoryController.hasHistory()) {
            int prevPageIndex = navigationHistoryController.getLastHistory();
            updatePagerWithIndex(prevPageIndex);
        }
        mNavigationHistoryBackButton.setVisible(navigationHistoryController.hasHistory());
    }

    /**
     * The task to do when the content Share button is clicked.
     */
    public void contentShareSelected() {
        Log.d(TAG,"content share selected");
        ScaleImageContentTask scaleImageContentTask = new ScaleImageContentTask();
        // Running on THREAD_POOL_EXECUTOR means the task is not queued behind other AsyncTasks on
        // the default serial executor.
        scaleImageContentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The overlay is shown before the subclass builds the image path on an io thread. The result
     * arrives on the main thread, where the overlay is removed and CropActivity is started with
     * IMAGE_URI.
     */
    public void cropPageImageSelected() {
        showProgressBar(true);
        Log.d(TAG,"cropPageImageSelected: ");
        final Intent intent = new Intent();
        intent.setClass(getContext(), CropActivity.class);
        intent.setAction("com.valtalia.enews.cropper.action.VIEW");
        Observable.fromCallable(()->populatePageImageUri()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String imageUri) {
                showProgressBar(false);
                if ( imageUri != null ) {
                    intent.putExtra("IMAGE_URI", imageUri);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError and onComplete also hide the overlay, so it is removed on every outcome;
                // after onNext has already hidden it, the onComplete call finds the field null and
                // does nothing.
                showProgressBar(false);
            }

            @Override
            public void onComplete() {
                showProgressBar(false);
            }
        });
    }

    /**
     * Called on an io scheduler thread, not the main thread.
     */
    public abstract String populatePageImageUri();

    /**
     * Jumps to the given page on the UI thread and records it in the navigation history.
     *
     * @param page Page data object
     */
    public void doJump(final Page page) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController().updateNavigationHistory();
                updatePagerWithIndex(page.getIndex());
            }
        });
    }

    /**
     * Installed when the action bar is hidden: any touch on the gesture view brings back the
     * scrubber and the menu bar, and returning true consumes the event.
     */
    public void enableActionBarGestures()
    {
        if ( actionBarGestureView != null )
        {
            actionBarGestureView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.performClick();
                    }
                    showScrubberAndMenubar();
                    return true;
                }
            });
        }
    }

    @Override
    public void fileDownloaded(String issueId, String fileName) {
        if (!issueId.equals(issue.getId())) {
            return;
        }
        // Find the page whose thumbnail has been downloaded
        int pageIndex = -1;
        Iterator<Page> iterator = issue.getPages().iterator();
        while (iterator.hasNext()) {
            Page page = iterator.next();
            if (fileName.equals(page.getThumbnail())) {
                pageIndex = page.getIndex();
                break;
            }
        }
        if (pageIndex != -1 && !isFinishing()) {
            reloadPage(pageIndex);
        }
        // Once the whole issue is downloaded, the listener is removed, whether or not this file
        // matched a thumbnail.
        if (issue.getDataState().getDownloadState() == IssueDownloadState.DOWNLOADED) {
            Notifier.removeFileDownloadListener(this);
        }
    }

    /**
     * Called from setup after the token receiver is registered and before the thumbnail bar is
     * attached.
     */
    public abstract void furtherSetup();

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Called during the sliding panel setup; a null result makes setup skip attaching the bar.
     */
    public abstract ThumbnailNavigationBar getThumbnailNavigationBar();

    public ThumbnailPageViewController getThumbnailPageViewController() {
        return mThumbnailPageViewController;
    }

    /**
     * Scans spans in order and the pages within each span; the first page whose id matches is
     * jumped to, and an unknown id does nothing.
     */
    public void goToPage(String pageId) {
        for(int j =0; j < this.issue.getSpans().size(); j++){
            PageSpan span = this.issue.getSpans().get(j);
            for( int i = 0; i < span.size(); i++){
                Page newPage = span.getPage(i);
                if(pageId.equals(newPage.getId())){
                    doJump(newPage);
                    return;
                }
            }
        }
    }

    /**
     * Acts only when an issue is loaded and the bar is currently showing; after hiding it, the
     * gesture view is armed so that a touch brings the bars back.
     */
    public void hideActionBar() {
        if((this.issue != null) && (this.getSupportActionBar() != null) && (getSupportActionBar().isShowing())) {
            getSupportActionBar().hide();
            this.enableActionBarGestures();
        }

    }

    public void hideScrubberAndMenubar() {
        if(this.issue != null) {
            hideThumbnailNavigationView();
            hideActionBar();
        }

    }

    /**
     * Only digital issues use the panel here. This needs mSlidingNavigationView, which exists only
     * when setup built the sliding view.
     */
    public void hideThumbnailNavigationView() {
        if(this.issue.isDigital())
            if(this.mSlidingNavigationView.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED)
                this.mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public boolean isLandscape() {
        return !isPortrait;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    /**
     * Portrait shows one page at a time; landscape shows spreads.
     */
    @Override
    public boolean isSinglePageViewMode() {
        return isPortrait ;
    }

    @Override
    public boolean needToInterceptTouchEvents(MotionEvent ev) {
        return false;
    }

    /**
     * The token is broadcast first so that other instances, whose receivers were registered in
     * their setup, finish themselves; this instance keeps running because its own token always
     * matches. Orientation, page-download listening, the history orientation and the article-list
     * flag follow, then the bar flags are restored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        Intent intent = new Intent(BROADCAST_ACTION_STRING);
        intent.putExtra("token", mToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        AnalyticsServiceManager.INSTANCE.initiate();

        isPortrait = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        Notifier.addPageDownloadedListener(this);
        ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController().setOrientation(isPortrait);
        this.mHasArticleList = this.deterMineIfHasArticleList();

        if (savedInstanceState != null)
        {
            mIsActionbarShowing = savedInstanceState.getBoolean("mIsActionbarShowing", true);
            mIsScrubberShowing = savedInstanceState.getBoolean("mIsScrubberShowing", true);
        }
    }

    /**
     * Item visibility follows the settings. The fit-to-width item appears when the script supports
     * it or hasPdf is set, and its title and icon offer the mode not in use: with fit-to-width on,
     * it offers fit to height.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        this.getMenuInflater().inflate(app.resources.MenuIds.n_pageview, menu);

        mAddBookmarkMenuItem = menu.findItem(app.resources.ViewIds.addBookmark);
        MenuItem pageImageMenuItem = menu.findItem(app.resources.ViewIds.cropPageImage);
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableCrop()) {
            pageImageMenuItem.setVisible(true);
        } else {
            pageImageMenuItem.setVisible(false);
        }

        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabled()) {
            mAddBookmarkMenuItem.setVisible(true);
        } else {
            mAddBookmarkMenuItem.setVisible(false);
        }

        mNavigationHistoryBackButton = menu.findItem(app.resources.ViewIds.backButton);
        mNavigationHistoryBackButton.setVisible(((IssueManager) IssueManager.getInstance()).getNavigationHistoryController().hasHistory());

        mContentShareMenuItem = menu.findItem(app.resources.ViewIds.contentShare);
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isContentShareEnabled()) {
            mContentShareMenuItem.setVisible(true);
        } else {
            mContentShareMenuItem.setVisible(false);
        }

        mToggleFitToWidthMenuItem = menu.findItem(app.resources.ViewIds.toggleFitToWidthMenu);
        if (issueHasJSMethodForFitToWidth() || hasPdf) {
            mToggleFitToWidthMenuItem.setVisible(true);
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth()) {
                mToggleFitToWidthMenuItem.setTitle(getResources().getString(app.resources.StringIds.fit_to_height));
                mToggleFitToWidthMenuItem.setIcon(app.resources.DrawableIds.menu_fit_to_height);
            } else {
                mToggleFitToWidthMenuItem.setTitle(getResources().getString(app.resources.StringIds.fit_to_width));
                mToggleFitToWidthMenuItem.setIcon(app.resources.DrawableIds.menu_fit_to_width);
            }
        } else {
            mToggleFitToWidthMenuItem.setVisible(false);
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null);
        // The controller is destroyed under the same setting that made setup create it.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled())
        {
            if (mThumbnailPageViewController != null)
            {
                mThumbnailPageViewController.destroy();
                mThumbnailPageViewController = null;
            }
        }

        // mReceiver is null if setup never ran.
        if (mReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);

        Notifier.removeFileDownloadListener(this);
        Notifier.removePageDownloadedListener(this);
    }

    /**
     * When the user taps the home button the app will return to the parent activity
     *
     * @param item MenuItem
     * @return always true
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (parentActivity == null || parentActivity.isEmpty()) {
            onBackPressed();
        } else {
            if (item.getItemId() == android.R.id.home) {

                Intent parent = new Intent();
                parent.setAction(parentActivity);
                parent.setPackage(getApplicationContext().getPackageName());
                parent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(parent);
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // For non-digital issues in landscape, the current spread index is mapped back to portrait
        // numbering before the history stores it. The mapping is skipped once when showArticleView
        // set the flag.
        if(!issue.isDigital() && !isPortrait() && !mSkipSetCurrentPage ) {
            int currentPageIndex = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue,issue.getCurrentPage().getIndex());
            issue.setCurrentPage(currentPageIndex);
        }
        // The flag is reset on every pause, so it affects only one pause.
        mSkipSetCurrentPage = false;
        ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController().setCurrentPageIndex(issue.getCurrentPage().getIndex());
    }

    @Override
    public void onResume() {
        super.onResume();

        NavigationHistoryController navigationHistoryController = ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController();
        navigationHistoryController.setOrientation(isPortrait);
        // The history controller is given the orientation before it updates, since the activity
        // may have been recreated in another orientation.
        navigationHistoryController.updateNavigationHistoryIfNedded();

        //set current page to valid state
        if(!issue.isDigital() && !isPortrait() ) {
            int validPageIndex = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, issue.getCurrentPage().getIndex());
            issue.setCurrentPage(validPageIndex);
        }

        if (mNavigationHistoryBackButton != null) {
            mNavigationHistoryBackButton.setVisible(navigationHistoryController.hasHistory());
        }
        updatePager(issue.getCurrentPage().getIndex());
        // Clears any not-touchable window flag, so touches work again after resuming.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        if (mSlidingNavigationView != null) {
            mSlidingNavigationView.setEnabled(true);
        }

    }

    @Override
    public void onThumbnailClicked(int thumbPosition) {
        // The history item is updated before the pager moves, then the page view is reported.
        updatePageNavigationHistoryItem();
        updatePagerWithIndex(thumbPosition);
        notifyAnalyticsServiceForPageView();
    }

    @Override
    public void onThumbnailImageSet() {
    }

    public void openArchiveSelected()
    {

    }
    @Override
    public void pageDownloaded(String issueId, int pageIndex) {
        // Delegates to the private overload, which filters by issue and moves the reload onto the
        // UI thread.
        reloadPage(issueId, pageIndex);
    }

    public abstract void reloadPage(int pageIndex);

    /**
     * Notifications for other issues are dropped; the finishing check runs on the UI thread at
     * execution time, not when the notification arrives.
     */
    private void reloadPage(String issueId, final int pageIndex) {
        if (issueId.equals(this.issue.getId())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        reloadPage(pageIndex);
                    }
                }
            });
        }
    }

    /**
     * Marks the runnable killed, then removes any pending posts of it from the given view's queue;
     * removeCallbacks does not stop a run already in progress.
     */
    public void removeRunnableCallback(KillableRunable bindMapNotPresent, ViewGroup pageViewWrapper) {
        bindMapNotPresent.setIsKilled(true);
        pageViewWrapper.removeCallbacks(bindMapNotPresent);
    }
    /**
     * Call this method in your method to set up the PageViewActivity appropriately.
     */
    public void setup()
    {
        // The custom page-view title is used unless it is null or blank, in which case the
        // publication name is used.
        prepareActionBar();
        CCISettingsManager settings = CCISettingsManager.INSTANCE;
        String title = settings.getCCIEmbedKitSettings().getCustomPageViewTitle();
        if( title == null || title.trim().isEmpty() ) {
            title = issue.getPublicationName();
        }
        setTitle(title);

        if (settings.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled())
        {
            setupSlidingThumbnailNavigationView();
        }

        // Registered here rather than in onCreate, so the onCreate broadcast of this instance
        // reaches only the other instances.
        IntentFilter intentFilter = new IntentFilter(BROADCAST_ACTION_STRING);

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Intents without a token are ignored, and a token equal to this instance's token
                // keeps it open.
                if (intent.hasExtra("token"))
                {
                    if (!mToken.equals(intent.getSerializableExtra("token")))
                    {
                        Log.d(TAG, "clearing the pageview activity from stack.....");
                        AbstractPageViewActivity.this.finish();
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
        furtherSetup();
        // The bar is attached only after furtherSetup, and only when the sliding view was built
        // under the same setting.
        if(thumbnailNavigationBarView != null && settings.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled()) {
            addThumbnailNavigationBarToLayout();
        }
    }

    /**
     * Gestures are switched to pass-through before showing, so the gesture view stops consuming
     * touches while the bar is visible.
     */
    public void showActionBar() {
        if(this.getSupportActionBar() != null && !this.getSupportActionBar().isShowing()) {
            this.disableActionBarGestures();
            this.getSupportActionBar().show();
        }
    }

    /**
     * Stores the skip flag for the next onPause. Non-digital issues open NewArticlePageActivity_
     * when the isSmart resource and enableJSMethod are both true, and NewArticleViewActivity_
     * otherwise; digital issues open ArticleViewActivity_. Each target receives the issue id and
     * parentActivity, with CLEAR_TOP and SINGLE_TOP.
     */
    public void showArticleView(boolean skipSetCurrentPage, boolean enableJSMethod) {
        mSkipSetCurrentPage = skipSetCurrentPage;
        if (!issue.isDigital()) {
            if ( this.getResources().getBoolean(app.resources.BoolRes.isSmart) && enableJSMethod ) {
                NewArticlePageActivity_.intent(this)
                        .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .issueId(issue.getId())
                        .parentActivity(parentActivity)
                        .start();
            } else {
                NewArticleViewActivity_.intent(this)
                        .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .issueId(issue.getId())
                        .parentActivity(parentActivity)
                        .start();
            }
        } else {
            ArticleViewActivity_.intent(this)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .issueId(issue.getId())
                    .parentActivity(parentActivity)
                    .start();
        }
    }

    public void showArticleViewSelected() {
        // Passing false and false means a non-digital issue always opens NewArticleViewActivity_
        // and the next pause still converts the index.
        showArticleView(false,false);
    }

    /**
     * Remembers hasPdf for later menu creation. If the menu already exists, the item's visibility
     * is set straight from hasPdf, regardless of the script check made when the menu was built.
     */
    public void showFitToWidthMenu(boolean hasPdf) {
        this.hasPdf = hasPdf;
        if (mToggleFitToWidthMenuItem != null)
            mToggleFitToWidthMenuItem.setVisible(hasPdf);
    }

    /**
     * Showing builds a 50% black overlay with a centred 200x200 px indeterminate spinner that
     * consumes every touch, inside pageview_wrapper. Hiding detaches it from its parent and clears
     * the field, so hiding with nothing shown does nothing.
     */
    public void showProgressBar(boolean show) {
        if ( show ) {
            fullScreenProgressContainer = new FrameLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            fullScreenProgressContainer.setBackgroundColor(
                    this.getResources().getColor(app.resources.ColorRes.transparent_black_percent_50));
            ProgressBar progressBar = new ProgressBar(this);
            progressBar.setIndeterminate(true);
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(200,200);
            progressParams.gravity = Gravity.CENTER;
            ViewGroup view = findViewById(ViewIds.pageview_wrapper);
            fullScreenProgressContainer.addView(progressBar, progressParams);
            fullScreenProgressContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            view.addView(fullScreenProgressContainer, params);

        } else {
            if ( fullScreenProgressContainer != null) {
                fullScreenProgressContainer.setVisibility(View.GONE);
                ViewGroup view = (ViewGroup) fullScreenProgressContainer.getParent();
                if (view != null) {
                    view.removeView(fullScreenProgressContainer);
                }
                fullScreenProgressContainer = null;
            }

        }
    }

    public void showScrubberAndMenubar() {
        if(this.issue != null) {
            showThumbnailNavigationView();
            showActionBar();
        }

    }

    /**
     * Digital issues only; the panel is moved to its anchored state unless it is already there.
     */
    public void showThumbnailNavigationView() {
        if(this.issue.isDigital())
            if(this.mSlidingNavigationView.getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED)
                mSlidingNavigationView.setPanelState( SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    /**
     * Switches only between anchored and expanded; a collapsed or hidden panel is left as it is.
     */
    public void slidingButtonClicked() {
        if (mSlidingNavigationView != null) {
            SlidingUpPanelLayout.PanelState panelState = mSlidingNavigationView.getPanelState();
            Log.d(TAG, "sliding button state:" + panelState.name());
            if (panelState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            } else if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
        }
    }

    /**
     * Flips the stored setting and tells the pager, whose adapter must be a
     * HorizontalPageViewPagerAdapter. The menu item is swapped by its current title: a title of
     * fit to height (width mode was on) becomes fit to width, and any other title becomes fit to
     * height.
     */
    public void toggleFitToWidthMenuSelected() {
        CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().setPageFitToWidth(!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth());
        ((HorizontalPageViewPagerAdapter)pager.getAdapter()).toggleFitToWidth();
        if (mToggleFitToWidthMenuItem != null) {
            if (mToggleFitToWidthMenuItem.getTitle().equals(getString(app.resources.StringIds.fit_to_height))) {
                mToggleFitToWidthMenuItem.setIcon(app.resources.DrawableIds.menu_fit_to_width);
                mToggleFitToWidthMenuItem.setTitle(getString(app.resources.StringIds.fit_to_width));
            }
            else {
                mToggleFitToWidthMenuItem.setIcon(app.resources.DrawableIds.menu_fit_to_height);
                mToggleFitToWidthMenuItem.setTitle(getString(app.resources.StringIds.fit_to_height));
            }
        }
    }

    public void toggleScrubberAndMenubar() {
        // Keyed on the action bar alone: a missing or hidden bar shows both bars, and a visible
        // bar hides both.
        if(this.getSupportActionBar() == null || !this.getSupportActionBar().isShowing()) {
            showScrubberAndMenubar();
        }
        else {
            hideScrubberAndMenubar();
        }
    }

    public void toggleThumbnailsSelected() {
        // Needs the sliding view to exist; for non-digital issues neither branch changes the
        // panel, because both show and hide act only on digital issues.
        if(this.mSlidingNavigationView.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            hideThumbnailNavigationView();
        }
        else {
            showThumbnailNavigationView();
        }
    }
}
