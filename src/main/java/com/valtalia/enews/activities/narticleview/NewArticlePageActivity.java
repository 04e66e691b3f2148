/*
 * Shows one article page of an issue and lets media inside it go full screen. The subclass
 * `NewArticlePageActivity_` reads the launch extras, then calls `doSetup`, which loads the `Issue`
 * and, for non-digital issues, primes `CCIArticleManager` with the selected positions. After the
 * layout is set, `setup` installs the page fragment under its simple class name, and
 * `setUpFullScreenController` later finds it by that same tag. Full-screen media is moved into
 * `content_frame` with a close button. The close button, the back key and the home arrow all ask
 * `MediaFullScreenController` to restore normal size before the activity may close. The shared
 * `ReadoutLoudPlayer` observes this lifecycle from `onCreate` and is detached and destroyed in
 * `onDestroy`.
 */
package com.valtalia.enews.activities.narticleview;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resources.DrawableIds;
import app.resources.MenuIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.valtalia.enews.activities.narticleview.mediafullscreen.FullScreenViewContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.ICloseableUI;
import com.valtalia.enews.readoutloud.ReadoutLoudPlayer;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.sharing.CCIArticleSharingHelper;
import com.valtalia.enews.util.AnalyticsService;
import com.valtalia.enews.util.EdgeToEdgeUtilsKt;
import com.valtalia.enews.util.IssueUtil;

import java.lang.ref.WeakReference;

public class NewArticlePageActivity extends AppCompatActivity implements NewArticleEvents, FullScreenViewContainer, ICloseableUI {

    private static final String TAG = NewArticlePageActivity.class.getName();
    /**
     * Written by the subclass from the `issueId` intent extra before `doSetup` runs; also handed
     * to the page fragment as its argument in `setup`.
     */
    protected String issueId;
    /**
     * Resolved in `doSetup`; `onArticleSelected` and `onCreateOptionsMenu` dereference it
     * directly, so `doSetup` must have succeeded before either is called.
     */
    private Issue issue;

    private MenuItem mShareArticleMenu;

    protected String parentActivity;
    /**
     * Holds this activity only through a `WeakReference`; it is registered in `onCreate` and
     * unregistered in `onDestroy`, and those two calls must stay paired.
     */
    private FinishBroadcastReceiver finishBroadcastReceiver = new FinishBroadcastReceiver(new WeakReference<>(this));


    @Override
    public void addToFullScreen(final View view) {
        FrameLayout contentViewGroup = findViewById(ViewIds.content_frame);

        // A view can have only one parent, and `addView` throws if it still has one; note that
        // `removeAllViews` empties the whole old holder, not just this view.
        final ViewGroup holderLayout = (ViewGroup) view.getParent();
        if (holderLayout != null) {
            holderLayout.removeAllViews();
        }

        // Gives the frame a `LayoutTransition` so the full-screen view and the button animate in
        // as they are added.
        contentViewGroup.setLayoutTransition(new LayoutTransition());
        contentViewGroup.addView(view);

        // The size is 100 by 100 pixels, since `LayoutParams` take raw pixels, placed in the
        // top-right corner of the frame.
        FrameLayout.LayoutParams imageButtonLayoutParam = new FrameLayout.LayoutParams(100, 100);
        imageButtonLayoutParam.gravity = Gravity.TOP | Gravity.RIGHT;
        // With edge-to-edge, content draws under the status bar, so the button is pushed down by
        // the status bar height to stay tappable.
        if (EdgeToEdgeUtilsKt.shouldApplyEdgeToEdge(getTheme())) {
            imageButtonLayoutParam.topMargin = EdgeToEdgeUtilsKt.getStatusBarHeight(this, contentViewGroup.getRootView());
        }

        ImageButton imageButton = new ImageButton(this);

        // The id lets `removeCloseButton` find this button, and the "closeButton" tag below lets
        // `removeFromFullScreen` find it.
        imageButton.setId(ViewIds.article_image_full_screen_close_button);

        imageButton.setBackground(getDrawable(android.R.drawable.ic_menu_close_clear_cancel));
        imageButton.setLayoutParams(imageButtonLayoutParam);
        imageButton.setTag("closeButton");
        imageButton.setContentDescription(getString(StringIds.close_this_article_button_text));
        // Does nothing unless media is full screen now; otherwise it drops the button first and
        // then asks the controller to snap the media back.
        imageButton.setOnClickListener(v -> {
            MediaFullScreenController mediaFullScreenController = MediaFullScreenController.INSTANCE;
            if (mediaFullScreenController.isMediaFullScreenNow()) {
                /* Remove the close button form the view*/
                removeCloseButton();
                /* Snap Back to original Position*/
                mediaFullScreenController.requestNormalSizeViewContainerToStopFullScreen();
            }
        });

        contentViewGroup.addView(imageButton);
    }

    /**
     * Looks the button up by id across the activity and removes it only when both it and the frame
     * exist, so a repeated call is a no-op.
     */
    private void removeCloseButton() {
        final ViewGroup contentViewGroup = findViewById(ViewIds.content_frame);
        View articleImageFullScreenCloseButton = findViewById(ViewIds.article_image_full_screen_close_button);

        if (contentViewGroup != null && articleImageFullScreenCloseButton != null) {
            contentViewGroup.removeView(articleImageFullScreenCloseButton);
        }
    }

    @Override
    public void closeUI() {
        finish();
    }

    /**
     * Called by the subclass during `onCreate`, before `super.onCreate`, and again whenever a new
     * intent is set. Only non-digital issues reinitialise `CCIArticleManager` with the group and
     * article positions it already holds.
     */
    public void doSetup() {
        issue = IssueManager.getInstance().get(issueId);

        try {
            if (!issue.isDigital()) {

                int groupPos = CCIArticleManager.INSTANCE.getSelectedGroupPos();

                int articlePos = CCIArticleManager.INSTANCE.getSelectedArticleIndex();

                CCIArticleManager.INSTANCE.initWithIssue(issue, groupPos, articlePos);
            }

        } catch (NullPointerException ex) {
            // For example, with issueId "abc" and no matching issue, the label is "Issue" and the
            // logged extra reads "Issueabc is null in NewArticleViewActivity".
            String issueOrIssueId = issueId == null ? "IssueId" : "Issue";
            String errorMessageExtra = issueOrIssueId + (issue == null ? (issueId == null ? "" : issueId) : (issue.getPublicationName() + " Date : " + issue.getDate())) + " is null in NewArticleViewActivity";
            Log.e(TAG, issueOrIssueId + " is null", ex);
            AnalyticsService.INSTANCE.onCustomEventFromCCISdk("0", errorMessageExtra, ex);
            // Rethrows after logging and analytics so the failure still ends the setup.
            throw ex;
        }
    }

    @Override
    public boolean isNotClosingNow() {
        // True until the activity starts finishing or is destroyed.
        return !(isFinishing() || isDestroyed());
    }

    @Override
    public void onArticleSelected(Article selectedArticle, boolean byScroll) {
        // Stores the visible article on the shared `Issue`, which `onCreateOptionsMenu` reads to
        // decide whether sharing is offered.
        issue.setCurrentArticle(selectedArticle);
    }

    @Override
    public void onBackPressed() {
        MediaFullScreenController controller = MediaFullScreenController.INSTANCE;
        /**
         * Checking if Media is in fullscreen mode
         * If so then handle the Back button by stopping the fullscreen mode
         */
        if (controller.isMediaFullScreenNow()) {
            // The first back press only leaves full screen; a later press, made when nothing is
            // full screen, destroys the player and closes the activity.
            controller.requestNormalSizeViewContainerToStopFullScreen();
            removeCloseButton();
        } else {
            ReadoutLoudPlayer.Companion.getInstance().destroy();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Done before `super.onCreate` so the window lays out edge to edge from its first frame.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(ReadoutLoudPlayer.Companion.getInstance());
        registerFinishReceiver(finishBroadcastReceiver, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(MenuIds.n_article_menu, menu);
        // Each optional item is shown or hidden from settings; the null checks allow a menu
        // resource that lacks the item.
        mShareArticleMenu = menu.findItem(ViewIds.shareArticle);
        if (mShareArticleMenu != null) {
            mShareArticleMenu.setVisible(CCIArticleSharingHelper.shouldShowArticleSharingMenu(this, issue, issue.getCurrentArticle()));
        }
        MenuItem bookmarkArticleMenu = menu.findItem(ViewIds.bookmarkArticle);
        if (bookmarkArticleMenu != null) {
            bookmarkArticleMenu.setVisible(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabledInArticle());
        }
        MenuItem readoutLoudMenu = menu.findItem(ViewIds.readoutLoud);
        if (readoutLoudMenu != null) {
            readoutLoudMenu.setVisible(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isReadoutLoudEnabled());
        }
        // For an article shown online, text size and read-aloud are hidden whatever the settings
        // above decided.
        if (IssueUtil.shouldShowOnlineArticle(issue.getCurrentArticle().getOnlineURL())) {
            menu.findItem(ViewIds.textSizeController).setVisible(false);
            menu.findItem(ViewIds.readoutLoud).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Tears down in the reverse of `onCreate`: the receiver is unregistered and the player is
        // detached before it is destroyed.
        unregisterFinishReceiver(finishBroadcastReceiver, this);
        AnalyticsService.INSTANCE.activityDestroy(this);
        MediaFullScreenController.INSTANCE.cleanUP();
        getLifecycle().removeObserver(ReadoutLoudPlayer.Companion.getInstance());
        ReadoutLoudPlayer.Companion.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        AnalyticsService.INSTANCE.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is routed through `onBackPressed` so it also leaves full screen first.
        // Any other item returns false, letting the fragment's handler receive it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsService.INSTANCE.activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsService.INSTANCE.activityStop(this);
    }

    @Override
    public void removeFromFullScreen(final View view) {
        // Does nothing if the content frame is gone. Otherwise it restores accessibility for the
        // article layout and removes the close button and the "darkOverLay" overlay by their tags
        // before removing the view.
        if (findViewById(ViewIds.content_frame) != null) {

            final FrameLayout contentViewGroup = findViewById(ViewIds.content_frame);
            if (contentViewGroup.findViewById(ViewIds.article_linear_layout)!=null){
                contentViewGroup.findViewById(ViewIds.article_linear_layout).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }
            View overLay = contentViewGroup.findViewWithTag("darkOverLay");
            View closeButton = contentViewGroup.findViewWithTag("closeButton");

            if (closeButton != null) {
                contentViewGroup.removeView(closeButton);
            }
            if (overLay != null) {
                contentViewGroup.removeView(overLay);
            }
            contentViewGroup.removeView(view);
        }
    }

    @Override
    public void setUpFullScreenController() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment;
        // The tag matches the one used in `setup`. Because `commit` there is asynchronous, the
        // fragment may not be found yet, and then no controller is set up.
        if (null != (fragment = fm.findFragmentByTag(NewArticlePageFragment.class.getSimpleName())) && fragment instanceof NewArticlePageFragment) {
            MediaFullScreenController controller = MediaFullScreenController.INSTANCE;
            final NewArticlePageFragment newsFragment = (NewArticlePageFragment) fragment;
            controller.setup(NewArticlePageActivity.this, newsFragment.getNormalSizeViewContainer());
        }
    }

    public void setup() {
        // Pads the content using the `status_bar_bg` view so it sits clear of the system bars.
        EdgeToEdgeUtilsKt.applyEdgeToEdge(this, getTheme(), getWindow(), findViewById(android.R.id.content), findViewById(ViewIds.status_bar_bg), null, getResources());

        FragmentManager mgr = getSupportFragmentManager();
        FragmentTransaction trans = mgr.beginTransaction();
        // The fragment gets `issueId` as an argument and reads it back in its own `onCreate`.
        NewArticlePageFragment fragment = NewArticlePageFragment_.builder().issueId(issueId).build_2();
        trans.replace(ViewIds.articlePageViewFragmentContainer, fragment, NewArticlePageFragment.class.getSimpleName());
        trans.commit();

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // The title is hidden and the home arrow enabled; clicks on it reach
        // `onOptionsItemSelected` as `android.R.id.home`.
        toolbar.showOverflowMenu();

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Replaces the default up arrow with the tinted home icon when the embed settings ask for
        // it.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowCustomHomeButton()) {
            getSupportActionBar().setHomeAsUpIndicator(DrawableIds.home_icon_with_tint);
        }
    }

}
