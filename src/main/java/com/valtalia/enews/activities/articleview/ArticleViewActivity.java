/*
 * Hosts the article list, article page and menu fragments for one issue and routes their
 * callbacks. Selecting an article makes it the issue's current article, then either updates the
 * list and page fragments in place when the page fragment is in the layout, or starts a separate
 * page activity. The toggle-menu fragment shows or hides the list through onShowList and
 * onHideList, and lifecycle events are forwarded to AnalyticsService.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsService;

public class ArticleViewActivity
        extends Activity
        implements
        ArticleListFragment.Events,
        NavigationListToggleMenuFragment.Events,
        ArticlePageFragment.Events {
	
	/**
	 * onCreate looks up the issue by issueId, so it must hold the id before onCreate runs;
	 * parentActivity serves as the intent action for home navigation.
	 */
	protected String issueId;
    protected String parentActivity;

    ShowPageViewMenuFragment showPageViewMenuFragment;
    ArticleListFragment articleListFragment;
    ArticlePageFragment articlePageFragment;

    private Issue issue;

    public void setup() {

        // ready callbacks
        ((ShowPageViewMenuFragment)showPageViewMenuFragment).init(issueId, parentActivity);
        ((ArticleListFragment)articleListFragment).init(issueId);

        // The page fragment is initialised only when it is in the layout, the same test
        // onArticleSelected uses to choose an in-place update over a new activity.
        if (articlePageFragment != null && articlePageFragment.isInLayout()) {
            ((ArticlePageFragment) articlePageFragment).init(issueId);
        }

        // set action bar
        if (getActionBar() != null) {
            // The home icon is hidden when the embed-kit settings ask to hide the top menu app
            // icon, while the up arrow stays enabled either way.
            getActionBar().setDisplayShowHomeEnabled(!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isHideTopMenuAppIcon());
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

        // get issue
        issue = IssueManager.getInstance().get(issueId);
        swapPotentialDummyArticle();
	}

    @Override
    public void onResume() {
        super.onResume();
        swapPotentialDummyArticle();
    }


    /**
     * Replaces a dummy current article with the real one at the same index, e.g. a dummy with
     * index 2 becomes issue.getArticles().get(2); it runs on create and on every resume, so the
     * check repeats each time the activity returns.
     */
    private void swapPotentialDummyArticle() {
        Article currentArticle = issue.getCurrentArticle();
        if (currentArticle.isDummy()) {
            issue.setCurrentArticle((Article) issue.getArticles().get(currentArticle.getIndex()));
        }
    }

	@Override
	public void onDestroy() {

        AnalyticsService.INSTANCE.activityDestroy(this);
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
    public void onNewIntent(Intent intent) {
        AnalyticsService.INSTANCE.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    public void homeSelected() {

        Intent intent = new Intent();
        intent.setAction(parentActivity);
        intent.setPackage(getApplicationContext().getPackageName());
        // CLEAR_TOP with SINGLE_TOP brings an existing parent activity to the front and finishes
        // those above it instead of stacking a new copy; setPackage keeps the action from
        // resolving to another app.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }

    @Override
	public void onArticleSelected(Article article) {

        // set current article
        issue.setCurrentArticle(article);

        // The new page activity receives only issueId and parentActivity, so the chosen article
        // reaches it solely through the issue's current article set just above.
        if (articlePageFragment != null && articlePageFragment.isInLayout()) {
             // update navigation list
             ((ArticleListFragment) articleListFragment).select(article);

             // update page
             ((ArticlePageFragment) articlePageFragment).select(article);
        } else {
            // start article page activity
            ArticlePageActivity_
                    .intent(this)
                    .issueId(issueId)
                    .parentActivity(parentActivity)
                    .start();
        }
    }

    @Override
    public void onShowList() {

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.show(((ArticleListFragment) articleListFragment));

        fragmentTransaction.commit();
    }

    @Override
    public void onHideList() {

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.hide(((ArticleListFragment) articleListFragment));

        fragmentTransaction.commit();
    }
}
