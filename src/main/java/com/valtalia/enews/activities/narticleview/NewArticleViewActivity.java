/*
 * Shows an issue's article list and, when the layout also holds the page fragment, the selected
 * article beside it; otherwise each selection opens a separate page activity. The subclass
 * NewArticleViewActivity_ fills issueId and parentActivity from the intent and calls setupIssue
 * before super.onCreate. Once the content view is set it looks up both fragments and calls setup,
 * which relies on issue already being loaded. For non-digital issues a floating root button shows
 * or hides three secondary buttons, keeping its open or collapsed state as a string tag on itself.
 * The activity also hosts full-screen media in its content frame and ties the read-aloud player to
 * its lifecycle and the back key.
 */
package com.valtalia.enews.activities.narticleview;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valtalia.enews.activities.narticleview.mediafullscreen.FullScreenViewContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIIssueEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_;
import com.valtalia.enews.readoutloud.ReadoutLoudPlayer;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsService;
import com.valtalia.enews.util.SystemInformationUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;

import androidx.core.content.ContextCompat;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.resources.ViewIds;

/**
 * This class handles the Article and ArticleList.
 */
public class NewArticleViewActivity extends AppCompatActivity implements NewArticleEvents, FullScreenViewContainer {

	private static final String TAG = NewArticleViewActivity.class.getCanonicalName();

	/**
	 * Protected so the subclass can set them from intent extras; parentActivity is later used as
	 * the intent action for Up navigation and is passed on to the activities started from here.
	 */
	protected String issueId;
	protected String parentActivity;

	/**
	 * Assigned by the subclass from the fragment manager; articlePageFragment is null when the
	 * layout has no page fragment, and that decides whether a selection is shown in place or in a
	 * new activity.
	 */
	NewArticleListFragment articleListFragment;
	NewArticlePageFragment articlePageFragment;

	/**
	 * Loaded by setupIssue and then dereferenced without null checks in setup, onPause and the
	 * click handlers, so setupIssue must run first.
	 */
	private Issue issue;

	/**
	 * Binds the list fragment to the issue, installs the toolbar as action bar with an Up button,
	 * and wires the floating buttons for non-digital issues; needs issue and both fragment fields
	 * set.
	 */
	public void setup() {
		articleListFragment.init(issueId);

		if (articlePageFragment != null && articlePageFragment.isInLayout()) {
        }

		setSupportActionBar(findViewById(ViewIds.toolbar));

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowCustomHomeButton()) {
			getSupportActionBar().setHomeAsUpIndicator(DrawableIds.home_icon_with_tint);
		}
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		if (!issue.isDigital()) {
			final FloatingActionButton floatingButton = (FloatingActionButton) findViewById(ViewIds.floating_root_button);
			floatingButton.setVisibility(View.VISIBLE);
			floatingButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The root button's tag holds the menu state: the collapsed string means open
					// it (close icon, open tag, secondaries visible), while any other tag,
					// including none, collapses it through initFloatingButtonState.
					if (getString(StringIds.floating_button_collapsed).equals(floatingButton.getTag())) {
						floatingButton.setImageDrawable(ContextCompat.getDrawable(NewArticleViewActivity.this, DrawableIds.ic_closeplus));
						floatingButton.setTag(getString(StringIds.floating_button_open));
						hideAllFloatingButtons(false);
					} else {
						initFloatingButtonState(floatingButton);
					}
				}
			});
			// Applies the collapsed state at startup only when the tag already says collapsed;
			// with any other tag the secondary buttons keep their layout visibility.
			if (getString(StringIds.floating_button_collapsed).equals(floatingButton.getTag())) {
				hideAllFloatingButtons(true);
			}
			bindListenersForFloatingButtons();
		}
	}

	/**
	 * Looks up the issue by id and replaces a dummy current article; for non-digital issues the
	 * article manager is re-initialised with this issue.
	 */
	public void setupIssue() {
		issue = IssueManager.getInstance().get(issueId);
		swapPotentialDummyArticle();

		if (!issue.isDigital()) {
			CCIArticleManager articleManager = CCIArticleManager.INSTANCE;
			// Passes the manager's own current group position and article index back in, so
			// re-initialising keeps the existing selection.
			articleManager.initWithIssue(issue, articleManager.getSelectedGroupPos(),
					articleManager.getSelectedArticleIndex());
		}
	}

    private void bindListenersForFloatingButtons() {
        FloatingActionButton topButton = (FloatingActionButton) findViewById(ViewIds.floating_thumbnail);
        FloatingActionButton centerButton = (FloatingActionButton) findViewById(ViewIds.floating_page_view);
        FloatingActionButton bottomButton = (FloatingActionButton) findViewById(ViewIds.floating_article_list);
        // The article-list button is disabled and gets no listener; only the top and center
        // buttons act.
        bottomButton.setEnabled(false);

        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent(issue, CCIEventContextEnum.CCIEventContextEmbedKitArticleView, CCIEventActionEnum.CCIEventActionEmbedKitShowOverview, -1);
                showThumbnailView();
                // Collapses the floating menu after starting the overview, so it is closed if this
                // activity is brought back to the front.
                initFloatingButtonState((FloatingActionButton) findViewById(ViewIds.floating_root_button));
            }
        });

        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent(issue, CCIEventContextEnum.CCIEventContextEmbedKitArticleView, CCIEventActionEnum.CCIEventActionEmbedKitShowAllPages, -1);
                // Finishing returns to whichever activity lies below this one in the back stack.
                finish();
            }
        });
    }

    /**
     * true sets the three secondary buttons to GONE, so they take no layout space; false makes
     * them VISIBLE.
     */
    private void hideAllFloatingButtons(final boolean hide) {
		View page = findViewById(ViewIds.floating_page_view);
		View topButton = findViewById(ViewIds.floating_thumbnail);
		View bottomButton = findViewById(ViewIds.floating_article_list);
		page.setVisibility(hide ? View.GONE : View.VISIBLE);
		topButton.setVisibility(hide ? View.GONE : View.VISIBLE);
		bottomButton.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	private void initFloatingButtonState(FloatingActionButton floatingActionButton) {
		floatingActionButton.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.ic_plus));
		floatingActionButton.setTag(getString(StringIds.floating_button_collapsed));
		hideAllFloatingButtons(true);
	}

    /**
     * Builds an issue event from the issue's names, zone, edition, date, data URL and ids plus
     * device environment data, and hands it to Notifier.
     */
    private void reportEvent(Issue issue, CCIEventContextEnum context, CCIEventActionEnum action, float value) {
        CCIIssueEvent event = new CCIIssueEvent(
                context,
                action,
                issue.getIssueName(),
                -1,
                Collections.emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(getBaseContext()),
                new EventIssueInformation(
                        issue.getPublicationName(),
                        issue.getIssueName(),
                        issue.getZoneCont(),
                        issue.getEditionCont(),
                        issue.getDate(),
                        issue.getDataState().getCCIObjectsJsonUrl(),
                        issue.getId(),
                        issue.getId(),
                        issue.getIssueInternalId())
        );
        Notifier.readingEventOccurred(event);
    }

    /**
     * REORDER_TO_FRONT brings an existing overview activity forward instead of stacking a new
     * copy.
     */
    private void showThumbnailView(){
        IssueOverviewActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .issueId(issue.getId())
                .parentActivity(parentActivity)
                .start();
    }

	@Override
	public void onArticleSelected(Article article, boolean smoothScroll) {
		// The selection is stored on the issue first; the page activity intent below carries only
		// the issue id and parent, not the article.
		issue.setCurrentArticle(article);

		if (articlePageFragment != null
				&& articlePageFragment.isInLayout()) {
			articleListFragment.select(smoothScroll);
			articlePageFragment.select(article);
		} else {
			NewArticlePageActivity_.intent(this).issueId(issueId)
					.parentActivity(parentActivity).start();
		}
	}

	/**
	 * Toggles the drawer on the start edge; the subclass calls this for its drawer menu item.
	 */
	public void drawerMenuSelected() {
		final DrawerLayout drawerLayout = (DrawerLayout) findViewById(ViewIds.drawer_layout);
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
		} else {
			drawerLayout.openDrawer(Gravity.START);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up builds an implicit intent whose action is parentActivity, limited to this app's
		// package; CLEAR_TOP with SINGLE_TOP reuses an existing instance of that activity and
		// drops the ones above it.
		if (item.getItemId() == android.R.id.home) {
			Intent intent = new Intent();
			intent.setAction(parentActivity);
			intent.setPackage(getApplicationContext().getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		// Returns true for every item, handled or not.
		return true;
	}

	@Override
	public void onNewIntent(Intent intent) {
		AnalyticsService.INSTANCE.onNewIntent(this, intent);
		super.onNewIntent(intent);
	}

	@Override
	public void onPause() {
		if (!issue.isDigital()) {
			// Requires a current article; its id is saved so the manager can restore the selection
			// later.
			CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(issue.getCurrentArticle().getId());
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only at creation, so a dummy current article is replaced each
		// time the activity returns.
		swapPotentialDummyArticle();
	}
	
	/**
	 * Replaces a dummy current article with the real article at the dummy's index; a
	 * NullPointerException is labelled, logged and reported, then rethrown so the caller still
	 * fails.
	 */
	private void swapPotentialDummyArticle() {
		Article currentArticle = null;
		try {
			currentArticle = issue.getCurrentArticle();

			if (currentArticle.isDummy()) {
				// For example, a dummy whose getIndex() is 3 becomes issue.getArticles().get(3).
				issue.setCurrentArticle(issue.getArticles().get(currentArticle.getIndex()));

			}
		} catch(NullPointerException e) {
			String errorNullValue;

			// Checked in order: a null issueId wins, then a loaded issue without current article;
			// any other case is labelled Issue.
			if (issueId == null) {
				errorNullValue = "IssueId";
			} else if (issue != null && currentArticle == null) {
				errorNullValue = "currentArticle";
			} else {
				errorNullValue = "Issue";
			}

			StringBuilder exceptionToReport = new StringBuilder();
			// The report text is the label, then issueId or the issue's publication and date, then
			// a fixed suffix; when issueId is also null an empty string is used.
			exceptionToReport.append(errorNullValue)
					.append(issue == null ? (issueId == null ? "" : issueId) :
							issue.getPublicationName() + " Date : " + issue.getDate())
					.append(" is null in NewArticleViewActivity");

			Log.e(TAG, errorNullValue + " is null", e);
			AnalyticsService.INSTANCE.onCustomEventFromCCISdk("0", exceptionToReport.toString(), e);

			throw e;
		}
	}

	@Override
	public void setUpFullScreenController() {
		// Uses the page fragment's container as the normal-size target, so it needs
		// articlePageFragment to be present.
		MediaFullScreenController.INSTANCE.setup(this, articlePageFragment.getNormalSizeViewContainer());
	}

	@Override
	public void addToFullScreen(View view) {
		FrameLayout mainView = findViewById(ViewIds.content_frame);

		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			// A view can have only one parent, so it is detached first; removeAllViews also
			// empties that old parent of its other children.
			parent.removeAllViews();
		}

		// LayoutTransition animates the media view and close button as they are added and removed.
		mainView.setLayoutTransition(new LayoutTransition());
		mainView.addView(view);

		//add close button
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams( 100, 100) ;
		lp.gravity = Gravity.TOP|Gravity.RIGHT;

		ImageButton button = new ImageButton(this);
		button.setBackground(getDrawable(android.R.drawable.ic_menu_close_clear_cancel));
		button.setLayoutParams(lp);
		button.setTag("closeButton") ;
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MediaFullScreenController mediaFullScreenController = MediaFullScreenController.INSTANCE;

				// Acts only while media is full screen: the button removes itself, then asks the
				// controller to restore the normal-size view.
				if (mediaFullScreenController.isMediaFullScreenNow()) {
					mainView.removeView(v);

					mediaFullScreenController.requestNormalSizeViewContainerToStopFullScreen();
				}
			}
		});
		mainView.addView(button);
	}

	@Override
	public void removeFromFullScreen(View view) {
		FrameLayout mainView =   findViewById(ViewIds.content_frame);

		// Either tagged view may be absent, for example when the close button already removed
		// itself, so each is removed only if found.
		View darkOverLay = mainView.findViewWithTag("darkOverLay");
		View closeButton = mainView.findViewWithTag("closeButton");

		if (closeButton != null) {
			mainView.removeView(closeButton);
		}

		if (darkOverLay != null) {
			mainView.removeView(darkOverLay);
		}

		mainView.removeView(view);
	}

	@Override
	public void onDestroy() {
		AnalyticsService.INSTANCE.activityDestroy(this);
		// Releases full-screen state, then unregisters and destroys the read-aloud player that
		// onCreate registered.
		MediaFullScreenController.INSTANCE.cleanUP();
		getLifecycle().removeObserver(ReadoutLoudPlayer.Companion.getInstance());
		ReadoutLoudPlayer.Companion.getInstance().destroy();
		super.onDestroy();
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
	public void onBackPressed() {
		// While media is full screen, Back only leaves full screen; otherwise the player is
		// destroyed before the default back handling.
		if (MediaFullScreenController.INSTANCE.isMediaFullScreenNow()) {
			MediaFullScreenController.INSTANCE.requestNormalSizeViewContainerToStopFullScreen();
		} else {
            ReadoutLoudPlayer.Companion.getInstance().destroy();
            super.onBackPressed();
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the player as a lifecycle observer; onDestroy removes it.
		getLifecycle().addObserver(ReadoutLoudPlayer.Companion.getInstance());
	}
}
